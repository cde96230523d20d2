/*
 * Compares the running SDK level with Honeycomb and Lollipop, for branches that depend on the API
 * level.
 */
package com.galsanex.gongfudaiv2.utils;

import android.os.Build;

public class VersionUtils {

    public static boolean isHoneycombOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
