/*
 * Each call builds a new SimpleDateFormat, and times are shown in the device's default time zone.
 */
package com.selroria.client.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Formats unix seconds, given as text, for display. */
public class DateUtils {
    private static String format(String pattern, String seconds) {
        // Seconds times 1000 give milliseconds, so "86400" is one day after the epoch. Surrounding
        // spaces are trimmed, and text that is not a whole number throws NumberFormatException.
        return new SimpleDateFormat(pattern).format(new Date(Long.parseLong(seconds.trim()) * 1000L));
    }

    public static String getTodayDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String timedate(String seconds) {
        return format("yyyy-MM-dd HH:mm:ss", seconds);
    }

    public static String timedate1(String seconds) {
        return format("MM月dd日 HH:mm", seconds);
    }

    public static String timedate2(String seconds) {
        return format("yyyy-MM-dd HH:mm", seconds);
    }
}
