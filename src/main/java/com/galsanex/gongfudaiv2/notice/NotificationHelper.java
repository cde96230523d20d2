/*
 * Turns a parsed push message into a system notification. show first has fillIntent aim an Intent
 * at WelcomeActivity or at the class named in the message. It then skips messages with blank
 * content, wraps the Intent in a PendingIntent and builds the notification. postNotification adds
 * the LED, auto-cancel and the sound or vibration chosen by the two static flags before posting.
 * computeNotificationId gives both the request code and the notification id, so messages of one
 * task replace each other.
 */
package com.galsanex.gongfudaiv2.notice;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.galsanex.gongfudai.R;
import com.galsanex.gongfudaiv2.GFDApplication;
import com.galsanex.gongfudaiv2.data.config.TFApi;
import com.galsanex.gongfudaiv2.pojo.PushReceiverMessage;
import com.galsanex.gongfudaiv2.utils.StringUtils;
import com.galsanex.gongfudaiv2.views.activities.WelcomeActivity;

import java.util.Iterator;
import java.util.zip.Adler32;

import org.json.JSONObject;

public class NotificationHelper {
    /**
     * Process-wide switches that postNotification reads on every post; both start false and
     * nothing in this class sets them.
     */
    public static boolean soundEnabled = false;
    public static boolean vibrateEnabled = false;



    public static void show(Context apContext, PushReceiverMessage pushReceiverMessage) {
        Intent intent = new Intent();
        // fillIntent returns false once the Intent is filled. A null message, null data or an
        // exception inside it makes it return true, and then nothing is posted.
        if (!fillIntent(apContext, pushReceiverMessage, intent)) {
            // Checked only after the Intent is built: a message whose content is null, empty or
            // only whitespace shows nothing.
            if (pushReceiverMessage.msg_content == null || pushReceiverMessage.msg_content.trim().length() == 0) {
                return;
            }

            NotificationManager mNotificationManager =
                    (NotificationManager) apContext.getSystemService(Context.NOTIFICATION_SERVICE);

            // This is the same id the notification is posted under, so a later message with the
            // same taskid reuses this PendingIntent slot. The flags make the new Intent's extras
            // take effect in place of the earlier ones.
            int requestCode = computeNotificationId(pushReceiverMessage.taskid);

            PendingIntent contentIntent =
                    PendingIntent.getActivity(apContext, requestCode, intent,
                            PendingIntent.FLAG_CANCEL_CURRENT
                                    | PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationCompat.Builder bld = new NotificationCompat.Builder(apContext);
            bld.setSmallIcon(R.drawable.ico_logo_tiny);

            // Vibration is the default. postNotification overwrites the defaults only when
            // soundEnabled or vibrateEnabled is true, so with both false this vibrate setting
            // stays.
            bld.setDefaults(Notification.DEFAULT_VIBRATE);

            bld.setContentTitle(pushReceiverMessage.msg_title);
            bld.setContentText(pushReceiverMessage.msg_content);
            bld.setTicker(pushReceiverMessage.msg_content);
            bld.setColor(Color.parseColor("#3c3f4e"));

            bld.setLargeIcon(BitmapFactory.decodeResource(apContext.getResources(), R.mipmap.ic_launcher));

            Notification notification = bld.build();
            // The content intent is set on the built Notification rather than on the builder. It
            // fires on tap, and FLAG_AUTO_CANCEL then removes the notification.
            notification.contentIntent = contentIntent;
            postNotification(apContext, mNotificationManager, notification, computeNotificationId(pushReceiverMessage.taskid));
        }
    }

    /**
     * Adds a green LED blinking 300 ms on and 1000 ms off and marks the notification to clear on
     * tap. It then picks the defaults from the two flags and posts under notificationId, replacing
     * any notification already shown with that id.
     */
    private static void postNotification(Context apContext, NotificationManager mNotificationManager, Notification notification, int notificationId) {
        //Light the light
        notification.ledARGB = Color.GREEN;
        notification.ledOnMS = 300;
        notification.ledOffMS = 1000;
        notification.flags |= Notification.FLAG_SHOW_LIGHTS;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        if (soundEnabled) {
            if (vibrateEnabled) {
                notification.defaults = Notification.DEFAULT_VIBRATE | Notification.DEFAULT_SOUND;
            }
            else {
                notification.defaults = Notification.DEFAULT_SOUND;
            }
        }
        else if (vibrateEnabled) {
            notification.defaults = Notification.DEFAULT_VIBRATE;
        }
        mNotificationManager.notify(notificationId, notification);
    }


    /**
     * Hashes the task id with Adler32 into a non-negative int, and null or empty ids all map to 0.
     * The 32-bit checksum is cast to int, so a value of 4294967295 becomes -1 and Math.abs then
     * yields 1. getBytes uses the platform default charset.
     */
    public static int computeNotificationId(String taskId) {

        int id = 0;
        if (TextUtils.isEmpty(taskId)) {
            return 0;
        }
        Adler32 adler32 = new Adler32();
        adler32.update(taskId.getBytes());
        long v = adler32.getValue();
        id = (int) v;
        if (id < 0) {
            id = Math.abs(id);
        }
        return id;
    }

    private static boolean fillIntent(Context apContext, PushReceiverMessage pushReceiverMessage, Intent intent) {

        // These flags bring an existing activity to the top instead of stacking a new one, and
        // allow starting from a non-activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        if (pushReceiverMessage != null) {
            PushReceiverMessage.ContentData contentData = pushReceiverMessage.data;
            if (contentData != null) {
                try {
                    String className = pushReceiverMessage.data.destinationAndroidClass;
                    String loadUrl;
                    // When GFDApplication.currentActivity is null, the app starts at
                    // WelcomeActivity and the raw url is passed on. Otherwise the Intent targets
                    // destinationAndroidClass directly, and the url first goes through
                    // TFApi.resolveUrl. The class name travels as an extra in both cases.
                    if (GFDApplication.currentActivity == null) {
                        intent.setClass(apContext, WelcomeActivity.class);
                        loadUrl = buildUrl(pushReceiverMessage.data.url, pushReceiverMessage.data.params);
                    } else {
                        intent.setClassName(apContext, className);
                        loadUrl = buildUrl(TFApi.resolveUrl(pushReceiverMessage.data.url), pushReceiverMessage.data.params);
                    }
                    intent.putExtra("cordova_title", pushReceiverMessage.data.title);
                    intent.putExtra("cordova_class_name", className);
                    intent.putExtra("cordova_load_url", loadUrl);
                    intent.putExtra("from", 2);
                    return false;
                } catch (Exception e) {

                }
            }
        }
        return true;
    }

    /**
     * Appends each params entry as &key=value after the path, in the JSONObject's key order. A
     * blank path becomes empty, and null params leave the path unchanged. For example, path
     * "p?a=1" with params {"b":2} gives "p?a=1&b=2".
     */
    private static String buildUrl(String path, JSONObject params) {
        if (StringUtils.isBlank(path))
            path = "";
        StringBuilder sb = new StringBuilder(path);
        if (params == null) {
            return sb.toString();
        }
        Iterator<String> keys = params.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            sb.append("&").append(key).append("=").append(params.optString(key));
        }
        return sb.toString();
    }
}
