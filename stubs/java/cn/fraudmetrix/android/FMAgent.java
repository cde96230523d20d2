// Stand-in for the Tongdun (fraudmetrix) device-fingerprint SDK: FMAgent.a(Context, boolean) initialises,
// FMAgent.a() returns the black box, here Base64 of a small JSON describing the device (Build fields + ANDROID_ID).
package cn.fraudmetrix.android;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

public class FMAgent {
    private static Context context;

    /** Init; the flag (production or test environment in the SDK) changes nothing here. */
    public static void a(Context ctx, boolean production) {
        context = ctx.getApplicationContext();
    }

    /** The black box; empty before init. */
    public static String a() {
        if (context == null) return "";
        JSONObject device = new JSONObject();
        try {
            device.put("os", "android");
            device.put("sdk", Build.VERSION.SDK_INT);
            device.put("release", Build.VERSION.RELEASE);
            device.put("brand", Build.BRAND);
            device.put("manufacturer", Build.MANUFACTURER);
            device.put("model", Build.MODEL);
            device.put("device", Build.DEVICE);
            device.put("fingerprint", Build.FINGERPRINT);
            device.put("androidId", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
            device.put("time", System.currentTimeMillis());
        } catch (JSONException e) {
            return "";
        }
        return Base64.encodeToString(device.toString().getBytes(), Base64.NO_WRAP);
    }
}
