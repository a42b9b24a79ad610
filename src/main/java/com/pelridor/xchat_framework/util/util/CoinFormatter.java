package com.pelridor.xchat_framework.util.util;

import android.text.TextUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Short coin and count labels (1.2K, 3.4M) and the nickname checks of the profile forms.
 */
public class CoinFormatter {

    public static String format(Number value) {
        return format(value, 1);
    }

    /** Below 1000 the whole number; from 1000 on K, from a million M, with up to decimals digits. */
    public static String format(Number number, int decimals) {
        double value = number == null ? 0d : number.doubleValue();
        double abs = Math.abs(value);
        if (abs < 1000) return toCoinFormat(value, 0);
        if (abs < 1_000_000) return toCoinFormat(value / 1000, decimals) + "K";
        if (abs < 1_000_000_000) return toCoinFormat(value / 1_000_000, decimals) + "M";
        return toCoinFormat(value / 1_000_000_000, decimals) + "B";
    }

    /** The value with thousands separators and at most decimals digits, rounded down. */
    public static String toCoinFormat(Number value, int decimals) {
        StringBuilder pattern = new StringBuilder("#,##0");
        if (decimals > 0) {
            pattern.append('.');
            for (int i = 0; i < decimals; i++) pattern.append('#');
        }
        DecimalFormat format = new DecimalFormat(pattern.toString(), DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.DOWN);
        return format.format(value == null ? 0d : value.doubleValue());
    }

    public static String formatNumber(Number value) {
        return toCoinFormat(value, 2);
    }

    /** A nickname made only of digits could pass for a user id, so it is refused. */
    public static boolean isBadNumber(String nick) {
        return nick != null && !nick.trim().isEmpty() && TextUtils.isDigitsOnly(nick.trim());
    }

    /** Blank nicknames and digit-only ones are refused. */
    public static boolean isInvalidNickname(String nick) {
        return nick == null || nick.trim().isEmpty() || isBadNumber(nick);
    }
}
