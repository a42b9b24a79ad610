/*
 * Parses account and amount text into numbers, parses time text into milliseconds, and formats
 * amounts for display. Every long-returning alias here leads to toLong. A change to toLong's
 * fallback therefore changes uid parsing, the plain parsers and the digit-only branch of parseDate
 * together.
 */
package com.pelridor.xchat_framework.util.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Conversions between IM accounts (uids as text) and numbers. Text that is not a number converts
 * to 0, never throws.
 */
public class AccountUtils {

    public static long toLong(String value) {
        if (TextUtils.isEmpty(value)) return 0L;
        // Plain integers go through parseLong. Text such as "12.9" or "1e3" fails that and falls
        // to BigDecimal, whose longValue drops the fraction, giving 12 and 1000; "-3.5" gives -3.
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            try {
                return new BigDecimal(value.trim()).longValue();
            } catch (NumberFormatException e2) {
                return 0L;
            }
        }
    }

    public static int toInt(String value) {
        return (int) toLong(value);
    }

    public static double toDouble(String value) {
        if (TextUtils.isEmpty(value)) return 0d;
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    public static long parseLong(String value) {
        return toLong(value);
    }

    public static long strToLong(String value) {
        return toLong(value);
    }

    public static long stringToLong(String value) {
        return toLong(value);
    }

    public static long getLong(String value) {
        return toLong(value);
    }

    public static long toUid(String account) {
        return toLong(account);
    }

    public static long parseUid(String account) {
        return toLong(account);
    }

    public static long getUidByAccount(String account) {
        return toLong(account);
    }

    public static String toAccount(long uid) {
        return String.valueOf(uid);
    }

    /** Time text "yyyy-MM-dd HH:mm:ss" (or plain millis) to millis; 0 when unreadable. */
    public static long parseDate(String time) {
        if (TextUtils.isEmpty(time)) return 0L;
        // Digit-only text is taken as milliseconds already, for example "12345" gives 12345. A
        // leading minus sign makes the text fail this check and go on to the date pattern.
        if (TextUtils.isDigitsOnly(time)) return toLong(time);
        try {
            // The text is read in the device's default time zone. parse(String) stops once the
            // pattern is matched, so trailing text after the seconds is ignored.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    /** A whole or two-decimal amount with thousands separators, e.g. 1234567.5 gives "1,234,567.5". */
    public static String formatNumber(Number value) {
        DecimalFormat format = new DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(Locale.US));
        // DOWN truncates instead of rounding, so 2.999 gives "2.99". The US symbols keep a comma
        // for grouping and a dot for decimals on every device locale.
        format.setRoundingMode(RoundingMode.DOWN);
        return format.format(value == null ? 0d : value.doubleValue());
    }

    public static String format(Number value) {
        return formatNumber(value);
    }
}
