/*
 * Converts between date strings, Date, Calendar and epoch values, and renders them as relative
 * feed or chat labels, durations and fixed patterns. String inputs are matched against two regex
 * shapes to choose a parse pattern. That pattern is applied to one shared static SimpleDateFormat,
 * so each parsing method sets it again before calling parse. The relative-label methods compare
 * the target with the current clock: formatDynamicDateString counts whole days between local
 * midnights in seconds, while getChatDate compares elapsed milliseconds with the time since
 * today's midnight.
 */
package com.valtefen.xsoft.x6.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public class DateUtil {
    public static final String FORMAT_HH_MM_SS = "HH:mm:ss";
    public static final String FORMAT_HH_MM = "HH:mm";
    public static final String FORMAT_YYYY_MM_DD = "yyyy-MM-dd";
    public static final String FORMAT_YYYY_MM_DD_ZH = "yyyy年MM月dd日";
    public static final String FORMAT_SERVER_DATE = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_SERVER_MILLISECOND_DATE = "yyyy-MM-dd HH:mm:ss.SSS";
    public static final String FORMAT_MM_DD = "MM-dd";
    public static final String FORMAT_MM_DD_HH_MM = "MM-dd HH:mm";
    public static final String FORMAT_YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_YESTERDAY_HH_MM = "昨天 HH:mm";
    public static final String FORMAT_BEFORE_YESTERDAY_HH_MM = "前天 HH:mm";

    /**
     * Durations here are in seconds (60, 3600, 86400); TIME_YESTERDAY (172800) and
     * TIME_BEFORE_YESTERDAY (259200) are exclusive upper bounds on the day gap, not lengths of a
     * day.
     */
    private static final int TIME_1_MINUTE = 60;
    private static final int TIME_1_HOUR = TIME_1_MINUTE * 60;
    private static final int TIME_1_DAYS = TIME_1_HOUR * 24;
    private static final int TIME_YESTERDAY = TIME_1_DAYS * 2;
    private static final int TIME_BEFORE_YESTERDAY = TIME_1_DAYS * 3;
    /**
     * Both assume 30-day months: one year is 31,104,000 seconds and one month is 2,592,000
     * seconds.
     */
    private static final int TIME_1_YEAR = TIME_1_HOUR * 24 * 30 * 12;
    private static final int TIME_1_MONTH = TIME_1_HOUR * 24 * 30;

    /**
     * Shared by every string-parsing method here, and its pattern is whatever the last caller
     * applied, which is why each use calls applyPattern first.
     */
    private static SimpleDateFormat mDateFormat = new SimpleDateFormat(DateUtil.FORMAT_SERVER_DATE, Locale.getDefault());

    /**
     * Needs the whole string to be a four-digit year, then one- or two-digit month, day, hour,
     * minute and second, with one space before the time; matches() rejects extra leading or
     * trailing text.
     */
    private static Pattern PATTERN_DATE = Pattern.compile("\\d{4}\\-\\d{1,2}\\-\\d{1,2} \\d{1,2}:\\d{1,2}:\\d{1,2}");

    private static Pattern PATTERN_YYYY_MM_DD = Pattern.compile("\\d{4}\\-\\d{1,2}\\-\\d{1,2}");

    public static String getDateYMD(Date date) {
        // A null date yields null here, not an empty string.
        if (date == null)
            return null;
        return DateFormat.format(FORMAT_YYYY_MM_DD, date).toString();
    }

    public static String getDateString(String fromat, Date date) {
        if (date == null)
            return null;
        // The format is passed straight to Android's DateFormat.format, so it uses that class's
        // pattern letters.
        return DateFormat.format(fromat, date).toString();
    }

    /**
     * 动态返回时间
     */
    public static CharSequence formatDynamicDateString(String dateString) {
        if (dateString == null) {
            return null;
        }

        Calendar calendar = Calendar.getInstance();

        // Reset to the full server pattern, since another method may have left the shared parser
        // on a date-only or millisecond pattern.
        mDateFormat.applyPattern(FORMAT_SERVER_DATE);
        try {
            calendar.setTime(mDateFormat.parse(dateString));
            return formatDynamicDateString(calendar);
        } catch (ParseException e) {
            e.printStackTrace();
            // Unparseable text is returned unchanged, so the caller still has something to show.
            return dateString;
        }
    }

    /**
     * 动态返回时间
     */
    public static CharSequence formatDynamicDateString(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        // The argument is in seconds: for example, 1,700 becomes 1,700,000 ms.
        calendar.setTimeInMillis(timestamp * 1000);
        return formatDynamicDateString(calendar);
    }

    /**
     * 获取 yyyy-MM-dd 的毫秒数
     */
    private static long getYMD(@NonNull Calendar calendar) {
        // Works on a clone so the caller's Calendar keeps its time of day; the result is local
        // midnight of the same day, in milliseconds.
        Calendar now = (Calendar) calendar.clone();

        now.set(Calendar.HOUR_OF_DAY, 0);
        now.set(Calendar.MINUTE, 0);
        now.set(Calendar.SECOND, 0);
        now.set(Calendar.MILLISECOND, 0);

        return now.getTimeInMillis();
    }

    /**
     * 获取日期间隔的时间差(yyyy-MM-dd)
     */
    private static long getDiffSecond(@NonNull Calendar nowCalendar, @NonNull Calendar targetCalendar) {
        // Gives the whole-day gap in seconds between the two local midnights, positive when the
        // target is earlier. For example, a target at 23:50 the previous day and a current time of
        // 00:10 give 86400, not 1200.
        return (getYMD(nowCalendar) - getYMD(targetCalendar)) / 1000;
    }

    /**
     * 动态返回时间
     */
    public static CharSequence formatDynamicDateString(@NonNull Calendar calendar) {
        Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.setTimeInMillis(System.currentTimeMillis());

        // Only dates in the current calendar year get relative labels; any other year, past or
        // future, shows year, month, day and time.
        if (calendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR)) {
            // 今年
            long offset = getDiffSecond(nowCalendar, calendar);
            // An offset below 86400 covers today and also any later day this year, because a
            // future target gives a negative offset; 86400 means yesterday and 172800 the day
            // before.
            if (offset < TIME_1_DAYS) {
                return DateFormat.format(FORMAT_HH_MM, calendar.getTimeInMillis());
            } else if (offset < TIME_YESTERDAY) {
                return DateFormat.format(FORMAT_YESTERDAY_HH_MM, calendar.getTimeInMillis());
            } else if (offset < TIME_BEFORE_YESTERDAY) {
                return DateFormat.format(FORMAT_BEFORE_YESTERDAY_HH_MM, calendar.getTimeInMillis());
            } else {
                return DateFormat.format(FORMAT_MM_DD_HH_MM, calendar.getTimeInMillis());
            }
        } else {
            return DateFormat.format(FORMAT_YYYY_MM_DD_HH_MM, calendar.getTimeInMillis());
        }
    }

    /**
     * 根据正则匹配日期格式自定义返回格式
     */
    public static CharSequence formatCustomerDateString(String dateString) {
        CharSequence dateTime = dateString;

        if (dateString == null) {
            // Null gives an empty string here, while formatDynamicDateString returns null.
            return "";
        }

        Calendar calendar = Calendar.getInstance();

        try {
            if (PATTERN_DATE.matcher(dateString).matches()) {
                mDateFormat.applyPattern(DateUtil.FORMAT_SERVER_DATE);
                calendar.setTime(mDateFormat.parse(dateString));
            } else if (PATTERN_YYYY_MM_DD.matcher(dateString).matches()) {
                mDateFormat.applyPattern(DateUtil.FORMAT_YYYY_MM_DD);
                calendar.setTime(mDateFormat.parse(dateString));
            } else {
                // Strings matching neither shape are returned as given, without parsing.
                return dateTime;
            }

            Calendar nowCalendar = Calendar.getInstance();
            nowCalendar.setTimeInMillis(System.currentTimeMillis());

            // getYear() counts from 1900 on both sides, so equality still means the same calendar
            // year; same-year dates drop the year.
            if (calendar.getTime().getYear() == nowCalendar.getTime().getYear()) {
                return DateFormat.format(FORMAT_MM_DD, calendar.getTimeInMillis());
            } else {
                return DateFormat.format(FORMAT_YYYY_MM_DD, calendar.getTimeInMillis());
            }
        } catch (ParseException e) {
            e.printStackTrace();
            // Text that matched a regex but still failed to parse is also returned as given.
            return dateString;
        }
    }

    /**
     * 字符串转日期
     */
    public static Date getDate(String dateString) {
        if (TextUtils.isEmpty(dateString)) {
            return null;
        }

        try {
            // A full date-time returns here; the other two branches only choose a pattern and
            // share the parse below.
            if (PATTERN_DATE.matcher(dateString).matches()) {
                mDateFormat.applyPattern(DateUtil.FORMAT_SERVER_DATE);
                return mDateFormat.parse(dateString);
            } else if (PATTERN_YYYY_MM_DD.matcher(dateString).matches()) {
                mDateFormat.applyPattern(DateUtil.FORMAT_YYYY_MM_DD);
            } else {
                // Anything matching neither regex is tried as a date-time with milliseconds; a
                // string that does not fit throws and ends as null.
                mDateFormat.applyPattern(DateUtil.FORMAT_SERVER_MILLISECOND_DATE);
            }
            return mDateFormat.parse(dateString);

        } catch (Exception e) {
            // Every exception, not just ParseException, is logged and turned into a null return.
            Log.w("", "getDate: ", e);
        }
        return null;
    }

    /**
     * 获取 聊天时间显示
     */
    public static String getChatDate(Date date, boolean shortFormat) {
        if (date == null) {
            return "";
        }
        try {
            long d = date.getTime();

            String chatDate = "";
            Calendar c = Calendar.getInstance();

            // Milliseconds elapsed since today's local midnight: at 10:00:00 this is 36,000,000.
            long dateTime = (c.get(Calendar.HOUR_OF_DAY) * TIME_1_MINUTE * TIME_1_MINUTE
                    + c.get(Calendar.MINUTE) * TIME_1_MINUTE + c.get(Calendar.SECOND)) * 1000;

            // The date's age in milliseconds; future dates give a negative value and fall into the
            // today branch.
            long timeLong = c.getTimeInMillis() - d;
            // Thresholds count from midnight. At 10:00, a message from 23:00 the evening before is
            // 39,600,000 ms old, which is past 36,000,000 but under 122,400,000, so it is labelled
            // yesterday.
            if (timeLong < dateTime) {
                // 日期是今天
                chatDate = getDateString(FORMAT_HH_MM, date);
            } else if (timeLong < TIME_1_DAYS * 1000L + dateTime) {
                // 日期是昨天
                if (shortFormat) {
                    chatDate = "昨天";
                } else {
                    chatDate = getDateString(FORMAT_YESTERDAY_HH_MM, date);
                }
            } else if (timeLong < TIME_1_DAYS * 1000L * 2 + dateTime) {
                // 日期是前天
                if (shortFormat) {
                    chatDate = "前天";
                } else {
                    chatDate = getDateString(FORMAT_BEFORE_YESTERDAY_HH_MM, date);
                }
            } else {
                // 判断年是否相同
                Calendar targetCalendar = Calendar.getInstance();
                targetCalendar.setTime(date);
                int targetYear = targetCalendar.get(Calendar.YEAR);
                int nowYear = c.get(Calendar.YEAR);
                // For dates older than the day before yesterday, the year is shown only when it
                // precedes the current one; a later year takes the month-day branch.
                if (targetYear < nowYear) {
                    if (shortFormat) {
                        chatDate = getDateString(FORMAT_YYYY_MM_DD, date);
                    } else {
                        chatDate = getDateString(FORMAT_YYYY_MM_DD_HH_MM, date);
                    }
                } else {
                    if (shortFormat) {
                        chatDate = getDateString(FORMAT_MM_DD, date);
                    } else {
                        chatDate = getDateString(FORMAT_MM_DD_HH_MM, date);
                    }
                }
            }
            return chatDate;
        } catch (Exception e) {
            // Any exception during formatting gives an empty string, as a null date does.
            return "";
        }
    }

    /**
     * 根据正则匹配日期格式自定义返回格式
     */
    public static CharSequence getDateString(String format, String dateString) {
        // Null or empty input gives an empty string.
        if (TextUtils.isEmpty(dateString)) {
            return "";
        }

        try {
            if (PATTERN_DATE.matcher(dateString).matches()) {
                mDateFormat.applyPattern(DateUtil.FORMAT_SERVER_DATE);
            } else if (PATTERN_YYYY_MM_DD.matcher(dateString).matches()) {
                mDateFormat.applyPattern(DateUtil.FORMAT_YYYY_MM_DD);
            } else {
                mDateFormat.applyPattern(DateUtil.FORMAT_SERVER_MILLISECOND_DATE);
            }

            // The parse pattern follows the input's shape, while the output uses the caller's
            // format.
            return DateFormat.format(format, mDateFormat.parse(dateString));
        } catch (ParseException e) {
            e.printStackTrace();
            // Unparseable input yields an empty string, unlike formatCustomerDateString, which
            // echoes it back.
            return "";
        }
    }

    /**
     * 转换秒数为"00:00"格式的时间
     */
    public static String convertSecondsToTime(long totalSeconds) {
        // Zero and negative durations both show as 00:00.
        if (totalSeconds <= 0) {
            return "00:00";
        } else {
            long seconds = totalSeconds;

            int secondsNo = (int) totalSeconds;
            int minutes = secondsNo / 60;
            // Under an hour the result is mm:ss (125 gives 02:05); an hour or more switches to
            // HH:mm:ss.
            if (minutes < 60) {
                int minutesRemain = minutes;

                secondsNo = secondsNo % 60;
                return unitFormat(minutesRemain) + ":" + unitFormat(secondsNo);
            } else {
                int hours = minutes / 60;
                // Hours are capped at two digits, so 360,000 seconds or more always shows
                // 99:59:59.
                if (hours > 99) {
                    return "99:59:59";
                }
                minutes = minutes % 60;
                // Seconds left after whole hours and minutes: 3725 gives 3725 - 3600 - 120 = 5, so
                // the result is 01:02:05.
                long remainingSeconds = seconds - hours * 3600 - minutes * 60;
                return unitFormat(hours) + ":" + unitFormat(minutes) + ":" + unitFormat((int) remainingSeconds);
            }
        }
    }

    /**
     * 将毫秒数转换成对应格式的字符串
     */
    public static String convertSecondsToFormat(long milliseconds, String format) {
        // A null or empty format yields an empty string before any formatting.
        if (TextUtils.isEmpty(format)) {
            return "";
        }

        // The value is treated as epoch milliseconds and formatted with the default locale and
        // time zone.
        Date formatDate = new Date(milliseconds);
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());

        return formatter.format(formatDate);
    }

    private static String unitFormat(int i) {
        String retStr = "";
        // Pads 0 through 9 to two digits (7 gives 07); other values, including negatives, print as
        // they are.
        if (i >= 0 && i < 10) {
            retStr = "0" + Integer.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }

}
