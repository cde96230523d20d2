/*
 * Static helpers that read the context's display metrics to report screen size in pixels, in
 * inches, as a diagonal and as a resolution string. Inch values are returned as strings, and
 * getPhoneSize parses them back to doubles.
 */
package com.galsanex.gongfudaiv2.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size of the device: pixels, and inches from the display's density.
 */
public class DeviceInfo {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static String getScreenWidthInches(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Pixels divided by dots per inch as a float; for example, 1080 px at 400 xdpi gives 2.7.
        return String.valueOf(dm.widthPixels / dm.xdpi);
    }

    public static String getScreenHeightInches(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return String.valueOf(dm.heightPixels / dm.ydpi);
    }

    /** The screen's diagonal in inches. */
    public static String getPhoneSize(Context context) {
        double w = Double.parseDouble(getScreenWidthInches(context));
        double h = Double.parseDouble(getScreenHeightInches(context));
        // For example, 2.7 and 5.2 inches give sqrt(7.29 + 27.04), about 5.86, shown as 5.9.
        // String.format uses the default locale, so the separator may be a comma.
        return String.format("%.1f", Math.sqrt(w * w + h * h));
    }

    /** The screen's resolution, width x height in pixels. */
    public static String getScreenResolution(Context context) {
        return getScreenWidth(context) + "x" + getScreenHeight(context);
    }
}
