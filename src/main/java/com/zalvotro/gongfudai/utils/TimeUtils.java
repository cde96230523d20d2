/*
 * Formats epoch milliseconds as "yyyy-MM-dd HH:mm:ss" text, on a 24-hour clock in the default
 * locale and time zone, through one shared formatter, and reads the current time.
 */
package com.zalvotro.gongfudai.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
            Locale.getDefault());

    public static String formatTime(long millis) {
        return dateFormat.format(new Date(millis));
    }

    public static long currentTimeMillis() {
        // Gives the same value as System.currentTimeMillis().
        return new Date().getTime();
    }
}
