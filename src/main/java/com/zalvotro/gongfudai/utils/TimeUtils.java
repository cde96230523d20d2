package com.zalvotro.gongfudai.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
            Locale.getDefault());

    public static String formatTime(long milis) {
        long time = milis;
        return dateFormat.format(new Date(time));
    }

    public static long currentTimeMillis() {
        Date date = new Date();
        long curTime = date.getTime();
        return curTime;
    }
}
