/*
 * Logging entry points whose bodies are all empty, so every call, tagged or not, outputs nothing.
 */
package com.galsanex.gongfudaiv2.utils;

public class LogUtil {

    public static void logInfo(String info) {
    }

    public static void logDebug(String info) {
    }

    public static void logInfoWithTag(String infoTag, String info) {
    }

    public static void logError(String error) {
    }

    public static void logDebugWithTag(String debugTag, String info) {
    }
}
