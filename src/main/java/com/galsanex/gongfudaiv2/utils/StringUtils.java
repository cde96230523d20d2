/*
 * Null-safe string tests, where blank means null or only whitespace after trim.
 */
package com.galsanex.gongfudaiv2.utils;

public class StringUtils {

    public static String EMPTY = "";

    public static String NULL_STRING = "null";

    public static boolean isBlankOrNull(String str) {
        // Also true for the text "null" in any case with spaces around it, e.g. " NULL ".
        return str == null || str.trim().equals(EMPTY) || str.toLowerCase().trim().equals(NULL_STRING);
    }

    public static boolean isNotBlank(String str) {
        return str != null && !str.trim().equals(EMPTY);
    }

    public static boolean isEmpty(String str) {
        // Unlike isBlank, whitespace counts here, so " " is not empty.
        return str == null || str.length() == 0;
    }

    public static boolean hasNonBlankText(String str) {
        return str != null && !str.trim().equals(EMPTY);
    }

    public static boolean isBlank(String str) {
        return str == null || str.trim().equals(EMPTY);
    }
}
