/*
 * Reads the device's current date through Calendar in the default time zone. Each method builds a
 * fresh Calendar, so two calls made around midnight may disagree.
 */
package com.lm.baiyuan.wiget;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期工具：当前月、日，以及今天起第几天的日期
 */
public class TimeUtils {

    /**
     * 当前月份，从0开始（Calendar.MONTH 的取值）
     */
    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH);
    }

    /**
     * 当前是本月第几天
     */
    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 今天之后第 distanceDay 天的日期，如 "2020-05-01 "，末尾的空格用来接上 "9:30" 这样的时间
     */
    public static String getDateAfterDays(int distanceDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, distanceDay);
        // Calendar.add carries over into month and year, so adding 1 on the last day of a month
        // gives day 01 of the next month, and a negative distanceDay goes back.
        return new SimpleDateFormat("yyyy-MM-dd ", Locale.CHINA).format(calendar.getTime());
    }
}
