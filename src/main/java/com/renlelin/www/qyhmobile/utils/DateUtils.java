/*
 * Static date helpers based on the device clock and the default time zone and locale.
 * getDateToString is the formatter that isToday reuses, and getAuctionTime splits a millisecond
 * gap into days, hours, minutes and seconds.
 */
package com.renlelin.www.qyhmobile.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/*************************************************************************************************
 * Description：  日期工具类
 *************************************************************************************************/
public class DateUtils {

    public static long getCurrDate() {
        return System.currentTimeMillis();
    }

    /**
     * 时间戳转字符串, 如 getDateToString(time, "yyyy-MM-dd")
     */
    public static String getDateToString(long milliseconds, String pattern) {
        // A new SimpleDateFormat per call, since instances of it are not thread-safe to share
        // between threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(milliseconds));
    }

    /**
     * 判断"yyyy-MM-dd"格式的日期是否为今天
     */
    public static boolean isToday(String date) {
        // Matches only an exact "yyyy-MM-dd" string with zero-padded month and day, so "2024-1-5"
        // never counts as today.
        return getDateToString(getCurrDate(), "yyyy-MM-dd").equals(date);
    }

    /**
     * 上一年的年份, 如今年为2024时返回"2023"
     */
    public static String getPrevYear() {
        Calendar calendar = Calendar.getInstance();
        return String.valueOf(calendar.get(Calendar.YEAR) - 1);
    }

    /**
     * 剩余时间, 格式为"X天X小时X分X秒"; 已到或已过targetTime时为"0天0小时0分0秒"
     */
    public static String getAuctionTime(long currentTime, long targetTime) {
        // Integer division drops partial seconds; e.g. a gap of 90061999 ms gives 90061 s, which
        // is 1 day, 1 hour, 1 minute and 1 second.
        long seconds = Math.max(0, (targetTime - currentTime) / 1000);
        long days = seconds / (24 * 60 * 60);
        long hours = seconds / (60 * 60) % 24;
        long minutes = seconds / 60 % 60;
        long secs = seconds % 60;
        return days + "天" + hours + "小时" + minutes + "分" + secs + "秒";
    }
}
