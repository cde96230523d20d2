/*
 * Reads device identifiers from system services for the tracking fields and turns every missing
 * value into an empty string, so callers never get null from it. The phone-state readers check the
 * runtime permission first and also catch SecurityException, so a denied or restricted read ends
 * in an empty string instead of a crash.
 */
package com.zalvotro.gongfudai.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;

/**
 * Device identifiers for the tracking points. Each returns "" when the value is not available.
 */
public class AndroidUtil {

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getImei(Context context) {
        if (!canReadPhoneState(context)) return "";
        try {
            String imei = getTelephonyManager(context).getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            // newer systems keep the IMEI from ordinary apps even with the permission
            return "";
        }
    }

    public static String getImsi(Context context) {
        if (!canReadPhoneState(context)) return "";
        try {
            String imsi = getTelephonyManager(context).getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (SecurityException e) {
            return "";
        }
    }

    /**
     * The market channel from the manifest meta-data UMENG_CHANNEL, or "official" without one.
     */
    public static String getChannelSource(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                // String.valueOf keeps numeric channel values. Android parses a meta-data value
                // such as 100 into an Integer, so a cast to String would fail.
                return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        // Also reached when the package lookup fails, since the empty catch swallows that
        // exception.
        return "official";
    }

    public static String getMacAddress(Context context) {
        // The application context is used so that the service lookup does not hold on to an
        // activity.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        if (info == null || info.getMacAddress() == null) return "";
        return info.getMacAddress();
    }

    /**
     * ContextCompat answers on both runtime-permission systems and older ones; on older ones a
     * permission declared in the manifest counts as granted.
     */
    private static boolean canReadPhoneState(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED;
    }

    private static TelephonyManager getTelephonyManager(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
