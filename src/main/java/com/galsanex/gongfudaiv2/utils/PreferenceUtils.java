/*
 * Reads and writes string, boolean and long values in the app's default SharedPreferences, taking
 * a Context on every call, so this class keeps no state of its own. Each put commits
 * synchronously, so a get made right after it sees the new value.
 */
package com.galsanex.gongfudaiv2.utils;

import android.content.Context;
import android.preference.PreferenceManager;

public class PreferenceUtils {

    public static String getString2(Context context, String key, String def) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, def);
    }

    public static void putString2(Context context, String key, String value) {
        // commit() blocks until the value is written, and the boolean it returns is dropped.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).commit();
    }

    public static boolean getBoolean2(Context context, String key, boolean def) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, def);
    }
    public static void putBoolean2(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).commit();
    }

    public static void putLong2(Context context, String key, long value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(key, value).commit();
    }

    /**
     * The default comes in as an int and is widened to long, so a default above Integer.MAX_VALUE
     * cannot be passed.
     */
    public static long getLong2(Context context, String key, int def) {
        return PreferenceManager.getDefaultSharedPreferences(context).getLong(key, def);
    }
}
