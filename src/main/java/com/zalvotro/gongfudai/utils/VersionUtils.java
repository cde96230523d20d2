package com.zalvotro.gongfudai.utils;

import android.os.Build;

public class VersionUtils {

    public static boolean isHoneycombOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }
}
