/*
 * Static string and number helpers: null-tolerant blank and empty checks, joining, UUIDs,
 * whitespace removal, bounded substrings, and several formatters that shorten counts with k and m
 * suffixes. The formatters differ in thresholds, rounding mode and digits, so the output for the
 * same number depends on which one is called. Most number formatters fix Locale.US. formatDecimal
 * uses the default locale, and bytesToString falls back to the default charset.
 */
package com.pelridor.xchat_framework.util.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Iterator;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils3 {

    /**
     * 获取字符串的byte长度
     */
    public static int getByteLength(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }

        int valueLength = 0;
        //ASCII可见范围内的字符长度为1，其他字符长度为2
        for (int i = 0; i < value.length(); i++) {
            //获取一个字符
            char temp = value.charAt(i);
            // Only chars 1 to 126 count as one. NUL, DEL and every non-ASCII char count as two,
            // e.g. "ab中" gives 4, and a surrogate pair counts as 4.
            if (temp > '\0' && temp < '\u007f') {
                valueLength += 1;
            } else {
                valueLength += 2;
            }
        }
        return valueLength;
    }

    public static String randomUuid() {
        // Returns 32 hex digits, the UUID text with its dashes removed.
        return UUID.randomUUID().toString().replaceAll("-", "");
    }

    public static String randomUuidWithDashes() {
        return UUID.randomUUID().toString();
    }

    public static String formatPercent(float percent) {
        // The cast truncates, e.g. 0.125f gives "12%" and -0.015f gives "-1%".
        return String.format(Locale.US, "%d%%", (int) (percent * 100));
    }

    public static boolean isBlank(CharSequence cs) {
        // Null, empty and all-whitespace text (as judged by Character.isWhitespace) count as
        // blank.
        if (cs != null) {
            int strLen = cs.length();
            if (strLen != 0) {
                for (int i = 0; i < strLen; ++i) {
                    if (!Character.isWhitespace(cs.charAt(i))) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public static boolean isEmpty(CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    public static boolean isNotBlank(CharSequence cs) {
        return !isBlank(cs);
    }

    public static boolean isNotEmpty(CharSequence cs) {
        return !isEmpty(cs);
    }

    public static String join(Iterable<?> iterator, String separator) {
        return iterator == null ? null : joinIterator(iterator.iterator(), separator);
    }

    public static String joinIterator(Iterator<?> iterator, String separator) {
        if (iterator == null) {
            return null;
        }
        if (!iterator.hasNext()) {
            return "";
        }
        Object first = iterator.next();
        if (!iterator.hasNext()) {
            // With a single element the separator is never used, and the text comes from
            // ObjectUtils.toString.
            return ObjectUtils.toString(first);
        }
        // two or more elements
        final StringBuilder buf = new StringBuilder(256); // Java default is 16, probably too small
        if (first != null) {
            buf.append(first);
        }

        while (iterator.hasNext()) {
            if (separator != null) {
                buf.append(separator);
            }
            Object obj = iterator.next();
            // Null elements add nothing, but their separators are kept, e.g. [a, null, b] with ","
            // gives "a,,b". A null separator joins the elements with nothing between them.
            if (obj != null) {
                buf.append(obj);
            }
        }
        return buf.toString();
    }


    /**
     * Gets a CharSequence length or {@code 0} if the CharSequence is
     * {@code null}.
     *
     * @param cs a CharSequence or {@code null}
     * @return CharSequence length or {@code 0} if the CharSequence is
     * {@code null}.
     */
    public static int length(final CharSequence cs) {
        return cs == null ? 0 : cs.length();
    }

    /** A count shortened as by {@link #formatCount}, e.g. 1500 gives "1.5k". */
    public static String formatNumber(Number num) {
        return formatCount(num == null ? 0d : num.doubleValue());
    }

    /** A count shortened as by {@link #formatCount}. */
    public static String numToString(Number num) {
        return formatCount(num == null ? 0d : num.doubleValue());
    }

    /**
     * A null number counts as zero and gives "0".
     */
    public static String format(Number num) {
        return formatCount(num == null ? 0d : num.doubleValue());
    }

    public static String formatCount(double num) {
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
        nf.setRoundingMode(RoundingMode.HALF_UP);
        nf.setMinimumFractionDigits(0);
        nf.setMaximumFractionDigits(1);
        // Below 1000 the value is truncated, not rounded, e.g. 999.9 gives "999"; every negative
        // value lands here. Above 1000, one optional decimal is rounded half up: 1250 gives "1.3k"
        // and 2345678 gives "2.3m". Grouping stays on, so 1.5e9 gives "1,500m".
        if (num < 1000) {
            return "" + (int) num;
        } else if (num < 1000000) {

            return nf.format(num / 1000) + "k";
        } else {

            return nf.format(num / 1000 / 1000) + "m";
        }
    }

    /**
     * 按指定小数位数格式化，向下取整
     */
    public static String formatCountFloor(double num, int decimals) {
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
        // Uses FLOOR with a fixed number of decimals, e.g. 1599 with 1 decimal gives "1.5k" and
        // 2000 gives "2.0k". Values below 1000 are truncated and shown with no decimals.
        nf.setRoundingMode(RoundingMode.FLOOR);
        nf.setMinimumFractionDigits(decimals);
        nf.setMaximumFractionDigits(decimals);
        if (num < 1000) {
            return "" + (int) num;
        } else if (num < 1000000) {

            return nf.format(num / 1000) + "k";
        } else {

            return nf.format(num / 1000 / 1000) + "m";
        }
    }

    /**
     * 小于1000000显示整数，否则以k为单位向下取整显示
     */
    public static String formatThousands(double num) {
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
        // Grouping is off and FLOOR drops the fraction, e.g. 1234567 gives "1234k". Below one
        // million the truncated whole number is printed as is.
        nf.setGroupingUsed(false);
        nf.setRoundingMode(RoundingMode.FLOOR);
        nf.setMinimumFractionDigits(0);
        nf.setMaximumFractionDigits(0);
        if (num < 1000000) {
            return "" + (int) num;
        } else {
            return nf.format(num / 1000) + "k";
        }
    }

    /**
     * 小于1000000显示整数，否则以k为单位向下取整显示
     */
    public static String formatThousandsAlt(double num) {
        // Uses the same thresholds, grouping and rounding as formatThousands.
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
        nf.setGroupingUsed(false);
        nf.setRoundingMode(RoundingMode.FLOOR);
        nf.setMinimumFractionDigits(0);
        nf.setMaximumFractionDigits(0);
        if (num < 1000000) {
            return "" + (int) num;
        } else {
            return nf.format(num / 1000) + "k";
        }
    }

    public static String formatCountMillions(double num) {
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
        nf.setRoundingMode(RoundingMode.FLOOR);
        nf.setMinimumFractionDigits(0);
        nf.setMaximumFractionDigits(0);
        if (num < 1000000) {
            return "" + (int) num;
        } else if (num >= 1000000 && num <= 9999999) {
            return nf.format(num / 1000) + "k";
        } else {
            return nf.format(num / 1000000) + "m";
        }
    }

    /**
     * 以BigDecimal的形式格式化，百万以上以k或m为单位
     */
    public static String formatBigNumber(String num) {
        // num must be a decimal string; text that BigDecimal cannot parse throws
        // NumberFormatException.
        BigDecimal bigVal = new BigDecimal(num);
        StringBuilder showString = new StringBuilder();


        NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
        nf.setMinimumFractionDigits(0);
        nf.setMaximumFractionDigits(0);
        // 如果bigVal小于1000000
        if (bigVal.compareTo(BigDecimal.valueOf(1000000)) < 0) {
            // BigDecimal's toString adds no grouping here, e.g. "1234.5" gives "1235".
            int scale = 0;
            // 保留0位小数四舍五入
            BigDecimal newBigVal = bigVal.setScale(scale, BigDecimal.ROUND_HALF_UP);
            // 得到显示结果
            showString.append(newBigVal.toString());
            // 如果bigVal,等于或大于1000000小于等于9999999
        } else if (bigVal.compareTo(BigDecimal.valueOf(9999999)) <= 0) {
            int scale = 3;
            BigDecimal divide = BigDecimal.valueOf(1000);
            // The quotient keeps three decimals, rounded half up. nf then rounds it to a whole
            // number with NumberFormat's default HALF_EVEN and with grouping, e.g. 1234567 gives
            // "1,235k".
            BigDecimal newValue = bigVal.divide(divide, scale, BigDecimal.ROUND_HALF_UP);
            showString.append(nf.format(newValue));
            showString.append("k");
            // 如果bigVal,大于9999999
        } else {
            BigDecimal divide = BigDecimal.valueOf(1000000);
            int scale = 3;
            // Rounding happens twice here as well. For example, 12500000 gives 12.500 and then
            // "12m", because HALF_EVEN rounds the tie to the even 12.
            BigDecimal newValue = bigVal.divide(divide, scale, BigDecimal.ROUND_HALF_UP);
            // 得到显示结果
            showString.append(nf.format(newValue));
            showString.append("m");
        }
        return showString.toString();

    }


    /**
     * 格式化两位小数，小于1000000显示真值，否则显示M为单位的保留两位小数缩写值
     */
    public static String formatDecimal(double num) {
        // Uses the default locale's symbols and always shows two decimals, but forces no integer
        // digit. For example, 0.5 gives ".50" and 1234567 gives "1.23m".
        DecimalFormat nf = new DecimalFormat("#.00");
        if (num >= 1000000) {
            return nf.format(num / 1000 / 1000) + "m";
        }
        return nf.format(num);
    }

    public static String formatLongCount(long num) {
        if (num < 10000) {
            return "" + num;
        } else {
            // The division is done in float, which keeps about seven significant digits. For
            // example, 15000 gives "15.00k" and 1000000 gives "1000.00k".
            return String.format(Locale.US, "%.2fk", num / 1000f);
        }
    }


    /**
     * 去除String中的空格，换行，制表等符号
     */
    public static String removeWhitespace(String origin) {

        if (origin == null) return null;

        StringBuilder buf = new StringBuilder();
        buf.append(origin);

        int i = buf.length() - 1;

        // Walking from the end means deleteCharAt only shifts characters that were already
        // checked. Only space, LF, tab and CR are removed; other whitespace stays.
        for (; i >= 0; i--) {
            if (' ' == buf.charAt(i) || '\n' == buf.charAt(i)
                    || '\t' == buf.charAt(i) || '\r' == buf.charAt(i)) {
                buf.deleteCharAt(i);
            }

        }
        return buf.toString();
    }

    /**
     * 去除String中的换行，制表等符号，并去除首尾空白
     */
    public static String removeLineBreaks(String content) {
        if (content != null) {
            // Null becomes an empty string. trim() then also strips leading and trailing spaces
            // and other chars up to U+0020.
            Pattern p = Pattern.compile("\t|\r|\n");
            Matcher m = p.matcher(content);
            content = m.replaceAll("");
        } else {
            content = "";
        }
        return content.trim();
    }

    /**
     * 安全地截取字符串
     */
    public static String substringSafe(String str, int start, int end) {
        if (str == null)
            return null;
        // Negative indices count from the end, e.g. "hello" with -3 and -1 gives start 2 and end
        // 4, so "ll". An end past the length is clamped, a start greater than the end gives "",
        // and indices that are still negative are clamped to 0.
        if (end < 0) {
            end += str.length();
        }
        if (start < 0) {
            start += str.length();
        }
        if (end > str.length()) {
            end = str.length();
        }
        if (start > end) {
            return "";
        }
        if (start < 0) {
            start = 0;
        }
        if (end < 0) {
            end = 0;
        }

        return str.substring(start, end);
    }

    public static String bytesToString(
            byte[] bytes,
            Charset charset) {
        // A null charset falls back to the platform default.
        return new String(bytes, charset == null ? Charset.defaultCharset() : charset);
    }

}
