package com.valtefen.xsoft.x6.utils;

import java.util.Calendar;

/**
 * Day of the week in Chinese.
 */
public class WeekUtil {
    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * Today's day of the week, e.g. "星期一".
     */
    public static String getWeek() {
        return WEEK_DAYS[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];
    }
}
