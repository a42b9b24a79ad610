/*
 * Stateless static helpers that turn epoch milliseconds, second counts and Dates into display
 * strings and small numbers. Each call builds its own Calendar or SimpleDateFormat in the default
 * time zone and locale, so no formatter object is kept between calls. The methods that produce
 * words like today, yesterday or weekday names read string resources, either from a passed Context
 * or from the application context held by BasicConfig.INSTANCE, which must be set up before they
 * run. formatSmartTime relies on isSameWeek, getWeekdayName and formatDayPeriodTime, and
 * formatDuration and formatCountdown pad with padTwoDigits. formatTime and the getDateTimeString
 * and getFormatTimeString overloads forward to formatDate, formatDateWithLocale or
 * formatMinutesSeconds.
 */
package com.pelridor.xchat_framework.util.util;

import android.content.Context;

import com.qualerix.library_utils.log.LogUtil;
import com.pelridor.xchat_framework.R;
import com.pelridor.xchat_framework.util.config.BasicConfig;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * date time Util
 */
public class DateTimeUtils {

    /**
     * 获取自定义时间基准以来经过的毫秒数
     */
    public static long getElapsedMillisSinceBase() {
        Calendar cal = Calendar.getInstance();
        // Subtracts a fixed millisecond constant from the current time, so the result is negative
        // for clock times before that point.
        return cal.getTimeInMillis() - 569203200000L;
    }

    /**
     * 计算当前年龄
     *
     * @param birthDay 传入的生日日期
     * @return
     * @throws Exception
     */
    public static int getAge(Date birthDay) throws Exception {
        Calendar cal = Calendar.getInstance();

        // A birthday later than the moment cal was created is rejected with
        // IllegalArgumentException.
        if (cal.getTime().before(birthDay)) {
            throw new IllegalArgumentException(
                    "The birthDay is before Now.It's unbelievable!");
        }

        // Today's fields are read first because cal is reused for the birthday below, and setTime
        // overwrites them.
        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH);
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);

        cal.setTime(birthDay);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

        // Starts from the year difference and takes one off when this year's birthday has not
        // arrived yet, meaning an earlier month, or the same month with an earlier day. Example:
        // born in month 6 on day 10 and checked ten years later in month 6 on day 9 gives 10 - 1 =
        // 9.
        int age = yearNow - yearBirth;

        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;
                }
            } else {
                age--;
            }
        }

        return age;
    }

    /**
     * 格式化日期
     *
     * @param millis  ms
     * @param pattern pattern
     * @return new pattern
     */
    public static String formatDate(long millis, String pattern) {
        // An invalid pattern throws IllegalArgumentException from the SimpleDateFormat
        // constructor.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        return sdf.format(new Date(millis));
    }

    /**
     * 格式化日期
     *
     * @param millis  ms
     * @param pattern pattern
     * @param locale  locale
     * @return new pattern
     */
    public static String formatDateWithLocale(long millis, String pattern, Locale locale) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, locale);
        return sdf.format(new Date(millis));
    }

    /**
     * 时间日期格式化到年月日时分秒.
     *
     * @param dateTime 日期
     * @param pattern  日期格式
     * @return date
     */
    public static String formatDateTemplate(long dateTime, String pattern) {
        // A null or empty pattern yields null.
        if (pattern == null || pattern.length() == 0) {
            return null;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(dateTime);
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int second = cal.get(Calendar.SECOND);
        String timeString = null;
        try {
            // Placeholders are replaced as regexes in a fixed order: year, mon, day, hour, min,
            // sec. Every value except the year is padded to two digits, and the month is 1-based.
            // Example: "year-mon-day hour:min" for month 3, day 5, 9:07 gives the year digits
            // followed by "-03-05 09:07". These words are replaced wherever they occur in the
            // pattern.
            timeString = pattern.replaceAll("year", String.valueOf(year));
            timeString = timeString.replaceAll("mon", month < 10 ? "0" + month : "" + month);
            timeString = timeString.replaceAll("day", day < 10 ? "0" + day : "" + day);
            timeString = timeString.replaceAll("hour", hour < 10 ? "0" + hour : "" + hour);
            timeString = timeString.replaceAll("min", minute < 10 ? "0" + minute : "" + minute);
            timeString = timeString.replaceAll("sec", second < 10 ? "0" + second : "" + second);

        } catch (Exception e) {
            // Any failure during replacement is logged and reported as null.
            LogUtil.e("TimeUtils", "getFormatTimeString error! " + e.toString());
            return null;
        }
        return timeString;
    }

    /**
     * 时间转小时
     *
     * @param time time
     * @return hours
     */
    public static String formatHours(long time) {
        // Counts whole hours by integer division, and anything under one hour, including zero or
        // negative input, reports "1". Example: 5400000 ms is 1.5 hours and gives "1", while
        // 7200000 gives "2".
        long hours = (time / 1000 / 60 / 60);
        return hours >= 1L ? Integer.valueOf((int) hours).toString() : "1";
    }

    /**
     * 显示指定分钟和秒数
     *
     * @param second time
     * @return time time
     */
    public static String formatMinutesSeconds(long second) {

        // Minutes are not wrapped into hours, so 125 gives "02:05" and 6000 gives "100:00". Both
        // parts get a leading zero below 10.
        long minute = second / 60;
        String time = "";
        if (minute < 10) {
            time = "0" + minute;
        } else {
            time = "" + minute;
        }
        long tempSecond = second % 60;
        if (tempSecond < 10) {
            time = time + ":" + "0" + tempSecond;
        } else {
            time = time + ":" + "" + tempSecond;
        }
        return time;
    }

    /**
     * 日期格式化
     *
     * @param context        context
     * @param time           time
     * @param needDetailInfo needDetailInfo
     * @param needYear       needYear
     * @return time
     */
    public static String formatRelativeTime(Context context, long time, boolean needDetailInfo, boolean needYear) {
        // A null context yields null, since every label comes from its string resources.
        if (context == null) {
            return null;
        }
        String format1 = context.getString(R.string.str_right_now);
        String format2 = context.getString(R.string.str_yesterday);
        String format3 = context.getString(R.string.str_day_before_yesterday);
        String format4 = context.getString(R.string.str_short_date_format);
        String format5 = context.getString(R.string.str_date_format);
        String format6 = context.getString(R.string.str_hours_ago_format);
        String format7 = context.getString(R.string.str_minutes_ago_format);

        Calendar nowCa = Calendar.getInstance();
        Calendar pubCa = Calendar.getInstance();
        nowCa.setTimeInMillis(System.currentTimeMillis());
        pubCa.setTimeInMillis(time);
        // The age is in whole seconds, and zero or negative (a time now or in the future) returns
        // the "right now" label.
        int dt = (int) ((nowCa.getTimeInMillis() - pubCa.getTimeInMillis()) / 1000);
        if (dt <= 0) {
            return format1;
        } else {
            int dh = dt / 60 / 60;
            // dd is the gap in calendar days measured by DAY_OF_YEAR, while dh is the elapsed time
            // in whole hours.
            int dd = nowCa.get(Calendar.DAY_OF_YEAR) - pubCa.get(Calendar.DAY_OF_YEAR);
            boolean dy = pubCa.get(Calendar.YEAR) == nowCa
                    .get(Calendar.YEAR);
            boolean withinOneDay = dh <= 24;

            StringBuilder date = new StringBuilder();
            // Within 24 hours and in the same year, needDetailInfo shows hours ago, or minutes ago
            // rounded down with a floor of 1, so 30 s gives 1 and 150 s gives 2. Without
            // needDetailInfo the result is an empty string.
            if (withinOneDay && dy) {
                if (needDetailInfo) {
                    if (dh > 0) {
                        date.append(String.format(format6, dh));
                    } else {
                        int dm = dt / 60;
                        if (dm > 0) {
                            date.append(String.format(format7, dm));
                        } else {
                            date.append(String.format(format7, dm + 1));
                        }
                    }
                }

            } else if (dd > 0 && dd <= 2) {
                date.append(dd == 1 ? format2 : format3);
                date.append(" ");
            } else {
                // Otherwise a month/day format is used within the same year and a year/month/day
                // format across years, both with a 1-based month and a trailing space.
                if (dy) {
                    date.append(String.format(format4, pubCa.get(Calendar.MONTH) + 1, pubCa.get(Calendar.DAY_OF_MONTH)));
                } else {
                    date.append(String.format(format5, pubCa.get(Calendar.YEAR), pubCa.get(Calendar.MONTH) + 1, pubCa.get(Calendar.DAY_OF_MONTH)));
                }
                date.append(" ");
            }
            return date.toString();
        }
    }

    public static long roundMillisToSeconds(long milliseconds) {
        // Rounds half up to whole seconds through a float quotient, so 1500 gives 2 and 1499 gives
        // 1.
        return BigDecimal.valueOf(milliseconds / 1000f).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
    }

    /**
     * "今天 11:30"
     */
    public static String formatSmartTime(long time, boolean isFull) {
        Date date = new Date(time);
        Date now = new Date();

        // Builds midnight of today in the default zone; yesterday and the day before are then
        // found by subtracting ONE_DAY twice.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        Date today = cal.getTime();
        Date yesterday = new Date(today.getTime() - ONE_DAY);
        Date theDayBeforeYesterday = new Date(yesterday.getTime() - ONE_DAY);

        String prefixDay;
        // Checks run from newest to oldest: today, yesterday, the day before, the same week per
        // isSameWeek (weekday name), and otherwise a yyyy-MM-dd date. Times after now also land in
        // today.
        if (!date.before(today)) {
            prefixDay = BasicConfig.INSTANCE.getAppContext().getResources().getString(R.string.str_today);
        } else if (!date.before(yesterday)) {
            prefixDay = BasicConfig.INSTANCE.getAppContext().getResources().getString(R.string.str_yesterday);
        } else if (!date.before(theDayBeforeYesterday)) {
            prefixDay = BasicConfig.INSTANCE.getAppContext().getResources().getString(R.string.str_day_before_yesterday);
        } else if (isSameWeek(date, now)) {
            prefixDay = getWeekdayName(date);
        } else {
            prefixDay = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
        }
        SimpleDateFormat postfixSdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
        String postfixTime = postfixSdf.format(date);
        // With isFull, today's times become a day-period string and other days return only the
        // prefix. Without it, the result is the prefix plus " HH:mm", for example the today label
        // followed by "11:30".
        if (isFull) {
            if (!date.before(today)) {
                return formatDayPeriodTime(date);
            }
            return prefixDay;
        }
        return prefixDay + " " + postfixTime;
    }

    /**
     * 0~4点为凌晨，5~11点为上午，12~17点为下午，18点以后为晚上
     */
    public static String formatDayPeriodTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        DateFormat df1 = new SimpleDateFormat("KK:mm", Locale.getDefault());
        DateFormat df2 = new SimpleDateFormat("hh:mm", Locale.getDefault());
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        // Hours 0-4 and 5-11 use KK (0-11), while 12-17 and 18-23 use hh (1-12) after the period
        // label. So 0:15 reads "00:15" and 13:30 reads "01:30".
        if (hourOfDay < 5) {
            return BasicConfig.INSTANCE.getAppContext().getResources().getString(R.string.wee_hours) + df1.format(date);
        } else if (hourOfDay < 12) {
            return BasicConfig.INSTANCE.getAppContext().getResources().getString(R.string.am) + df1.format(date);
        } else if (hourOfDay < 18) {
            return BasicConfig.INSTANCE.getAppContext().getResources().getString(R.string.pm) + df2.format(date);
        } else {
            return BasicConfig.INSTANCE.getAppContext().getResources().getString(R.string.night) + df2.format(date);
        }
    }

    /**
     * A fixed 24-hour length that formatSmartTime uses to step back from midnight.
     */
    private static final long ONE_DAY = 24 * 60 * 60 * 1000;

    public static String getWeekdayName(Date date) {

        String[] weekdays = {BasicConfig.INSTANCE.getAppContext().getResources().getString(R.string.sunday),
                BasicConfig.INSTANCE.getAppContext().getResources().getString(R.string.monday),
                BasicConfig.INSTANCE.getAppContext().getResources().getString(R.string.tuesday),
                BasicConfig.INSTANCE.getAppContext().getResources().getString(R.string.wednesday),
                BasicConfig.INSTANCE.getAppContext().getResources().getString(R.string.thursday),
                BasicConfig.INSTANCE.getAppContext().getResources().getString(R.string.friday),
                BasicConfig.INSTANCE.getAppContext().getResources().getString(R.string.saturday)};

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        // DAY_OF_WEEK runs from Sunday as 1 to Saturday as 7, so subtracting one indexes the
        // array, which starts at Sunday.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;

        return weekdays[w];
    }

    /**
     * 判断两个日期是否在同一星期
     *
     * @param date1 日期
     * @param date2 日期
     * @return boolean
     */
    public static boolean isSameWeek(Date date1, Date date2) {
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        c1.setTime(date1);
        c2.setTime(date2);
        // In the same year, WEEK_OF_YEAR is compared directly. When the years differ by one and
        // the earlier date falls in December, week numbers are still compared, because Calendar
        // can number late-December days as week 1 of the next year. Any other year gap returns
        // false.
        int y1 = c1.get(Calendar.YEAR) - c2.get(Calendar.YEAR);
        if (0 == y1) {
            return c1.get(Calendar.WEEK_OF_YEAR) == c2.get(Calendar.WEEK_OF_YEAR);
        } else if (1 == y1 && Calendar.DECEMBER == c2.get(Calendar.MONTH)) {
            return c1.get(Calendar.WEEK_OF_YEAR) == c2.get(Calendar.WEEK_OF_YEAR);
        } else if (-1 == y1 && Calendar.DECEMBER == c1.get(Calendar.MONTH)) {
            return c1.get(Calendar.WEEK_OF_YEAR) == c2.get(Calendar.WEEK_OF_YEAR);
        }
        return false;
    }

    /**
     * 格式化时长
     *
     * @param durationSeconds 时长秒
     * @return str
     */
    public static String formatDuration(int durationSeconds) {
        // Zero or negative seconds give "00:00".
        if (durationSeconds <= 0) {
            return "00:00";
        }

        StringBuilder builder = new StringBuilder();
        int minuteTotal = durationSeconds / 60;
        // Below one hour the output is mm:ss, so 125 gives "02:05".
        if (minuteTotal < 60) {
            int secondLeft = durationSeconds % 60;
            return builder.append(padTwoDigits(minuteTotal)).append(":").append(padTwoDigits(secondLeft)).toString();
        } else {
            // From one hour up the output is hh:mm:ss. For example, 3725 is 62 minutes, which
            // gives 1 hour, 2 minutes and 3725 - 3600 - 120 = 5 seconds, so "01:02:05". More than
            // 99 hours is capped at "99:59:59".
            int hourTotal = minuteTotal / 60;
            if (hourTotal > 99) {
                return "99:59:59";
            }
            minuteTotal = minuteTotal % 60;
            int secondLeft = durationSeconds - hourTotal * 3600 - minuteTotal * 60;
            return builder.append(padTwoDigits(hourTotal)).append(":")
                    .append(padTwoDigits(minuteTotal)).append(":")
                    .append(padTwoDigits(secondLeft)).toString();
        }
    }

    public static String padTwoDigits(int num) {
        // Only 0 to 9 get a leading zero; negatives and values of 10 or more come back as plain
        // digits.
        return (num >= 0 && num < 10) ? "0" + num : num + "";
    }

    /** The pattern "min:sec" formats a duration in ms as minutes and seconds; others format a date. */
    public static String formatTime(long millis, String pattern) {
        // millis is divided by 1000 first, so 65000 with "min:sec" gives "01:05".
        if ("min:sec".equals(pattern)) return formatMinutesSeconds(millis / 1000);
        return formatDate(millis, pattern);
    }

    public static String getDateTimeString(long millis, String pattern) {
        return formatDate(millis, pattern);
    }

    public static String getDateTimeString(long millis, String pattern, Locale locale) {
        return formatDateWithLocale(millis, pattern, locale);
    }

    /** A countdown of seconds as "hh:mm:ss", with "Nd " in front when it spans days. */
    public static String formatCountdown(long seconds) {
        // Negative input is clamped to zero. Example: 90061 seconds is 1 day plus 3661 seconds,
        // which gives "1d 01:01:01".
        if (seconds < 0) seconds = 0;
        long days = seconds / 86400;
        String clock = padTwoDigits((int) (seconds % 86400 / 3600)) + ":"
                + padTwoDigits((int) (seconds % 3600 / 60)) + ":" + padTwoDigits((int) (seconds % 60));
        return days > 0 ? days + "d " + clock : clock;
    }

    public static String getFormatTimeString(long millis, String pattern) {
        return formatTime(millis, pattern);
    }

    public static String formatDuration(long durationSeconds) {
        // The long is narrowed to int before the int overload formats it.
        return formatDuration((int) durationSeconds);
    }
}
