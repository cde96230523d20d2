/*
 * Turns colour text into an int with Color.parseColor and returns a fallback when parsing fails.
 */
package com.zalvotro.gongfudai.utils;

import android.graphics.Color;

/**
 * Colours given as text by the server config ("#RRGGBB" or "#AARRGGBB").
 */
public class ColorUtil {

    /** Black when the text is not a colour. */
    public static int getColor(String color) {
        return getColor(color, Color.BLACK);
    }

    public static int getColor(String color, int fallback) {
        try {
            // Bad hex digits such as "#GG0000" raise NumberFormatException, a subclass of
            // IllegalArgumentException, so they also end in the fallback.
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }
}
