/*
 * Offers two independent device checks. isEmulator matches Build fields against values that
 * emulator images use, and isJailbroken looks for an su binary at fixed paths. getDetectionInfo
 * reports the checked fields together with the emulator result.
 */
package com.zalvotro.gongfudai.utils;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * Emulator and root checks for the tracking points.
 */
public class EmulatorDetector {
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su",
            "/system/sd/xbin/su", "/data/local/bin/su", "/data/local/xbin/su", "/su/bin/su"};

    /**
     * True when the Build fields carry the marks of an emulator image.
     */
    public static boolean isEmulator() {
        // Any single match is enough: a device whose HARDWARE is "ranchu" counts as an emulator
        // whatever its other fields say.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion")
                || "goldfish".equals(Build.HARDWARE)
                || "ranchu".equals(Build.HARDWARE)
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT)
                || Build.PRODUCT.startsWith("sdk");
    }

    /**
     * The Build fields checked by isEmulator and the result, as JSON object text.
     */
    public static String getDetectionInfo() {
        JSONObject info = new JSONObject();
        try {
            info.put("fingerprint", Build.FINGERPRINT);
            info.put("model", Build.MODEL);
            info.put("manufacturer", Build.MANUFACTURER);
            info.put("brand", Build.BRAND);
            info.put("device", Build.DEVICE);
            info.put("product", Build.PRODUCT);
            info.put("hardware", Build.HARDWARE);
            info.put("isEmulator", isEmulator());
        } catch (JSONException e) {
        }
        // If a JSONException occurs, the remaining fields are left out, and the text holds
        // whatever was put before it.
        return info.toString();
    }

    /**
     * True when an su binary is present.
     */
    public static boolean isJailbroken() {
        for (String path : SU_PATHS) {
            // Stops at the first path that exists; if no path exists, the result is false.
            if (new File(path).exists()) return true;
        }
        return false;
    }
}
