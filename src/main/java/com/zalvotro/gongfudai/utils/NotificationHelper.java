/*
 * Turns a push message into a system notification. fillLaunchIntent first picks the screen and
 * load URL that a tap opens. A failure, missing data or blank content stops the method before
 * anything is posted. The task id is hashed into one number that serves as both the notification
 * id and the PendingIntent request code, so messages for the same task replace each other.
 * postNotification then adds the LED, auto-cancel, and sound or vibration taken from the static
 * flags at posting time.
 */
package com.zalvotro.gongfudai.utils;

import com.galsanex.gongfudaiv2.utils.StringUtils;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.zalvotro.gongfudai.App;
import com.zalvotro.gongfudai.R;
import com.galsanex.gongfudaiv2.views.activities.LoginActivity;
import com.zalvotro.gongfudai.model.PushReceiverMessage;
import com.zalvotro.gongfudai.model.PushReceiverMessage$ContentData;

import java.util.Iterator;
import java.util.zip.Adler32;

import org.json.JSONObject;

public class NotificationHelper {
    /**
     * Shared and mutable by any caller; these flags are read each time a notification is posted.
     */
    public static boolean soundEnabled = false;
    public static boolean vibrateEnabled = false;

    public static void showNotification(Context context,
            PushReceiverMessage message) {
        Intent launchIntent = new Intent();
        // Fills launchIntent in place; a true result means nothing should be posted.
        boolean exception = fillLaunchIntent(context, message, launchIntent);

        if (exception)
            return;

        if (message.msg_content == null
                || message.msg_content.trim().length() == 0)
            return;

        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The request code is the notification's own id, so each task keeps its PendingIntent.
        PendingIntent contentIntent = PendingIntent.getActivity(context,
                computeNotificationId(message.taskid), launchIntent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                context);
        builder.setSmallIcon(R.mipmap.app_logo);
        // 震动
        builder.setDefaults(Notification.DEFAULT_VIBRATE);
        builder.setContentTitle(message.msg_title);
        builder.setContentText(message.msg_content);
        // 最开始顶部显示
        builder.setTicker(message.msg_content);

        Notification notification = builder.build();
        // Set after build so that a tap opens launchIntent.
        notification.contentIntent = contentIntent;
        int notificationId = computeNotificationId(message.taskid);

        postNotification(context, notificationManager, notification, notificationId);
    }


    private
    static void
    postNotification(Context context, NotificationManager notificationManager,
                     Notification notification, int notificationId) {
        // LED
        notification.ledARGB = 0xff00ff00;
        notification.ledOnMS = 300;
        notification.ledOffMS = 1000;
        notification.flags |= Notification.FLAG_SHOW_LIGHTS;
        // 点击后自动清除
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        // 声音与震动
        if (soundEnabled && vibrateEnabled) {
            notification.defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
        } else if (soundEnabled) {
            notification.defaults = Notification.DEFAULT_SOUND;
        } else if (vibrateEnabled) {
            notification.defaults = Notification.DEFAULT_VIBRATE;
        }

        notificationManager.notify(notificationId, notification);

    }


    /**
     * Hashes the taskId bytes, in the platform default charset, with Adler32. A null or empty id
     * gives 0, so all such messages share one notification slot. The 32-bit checksum is cast to
     * int, and a negative result is turned positive.
     */
    public static int computeNotificationId(String taskId) {
        int notificationId = 0;
        if (!TextUtils.isEmpty(taskId)) {
            Adler32 adler32 = new Adler32();
            adler32.update(taskId.getBytes());
            notificationId = (int) adler32.getValue();
            if (notificationId < 0) {
                notificationId = Math.abs(notificationId);
            }
        }
        return notificationId;
    }

    /**
     * 作用是填充launchIntent参数
     *
     * @param context
     * @param message
     * @param launchIntent
     * @return 若消息内容为空或有异常，则返回true，否则返回false
     */
    private static boolean fillLaunchIntent(Context context,
            PushReceiverMessage message, Intent launchIntent) {
        boolean exception = false;
        String loadUrl = null;
        // Intent.FLAG_ACTIVITY_CLEAR_TOP 1.如果Activity1的实例已经在栈中 2.系统通过onNewIntent把intent传到Activity中
        // Intent.FLAG_ACTIVITY_SINGLE_TOP
        // 如果这个Activity已经在栈顶了，不会被再次打开，而只是调用，相当于onPause→onResume方式
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        if (message != null) {
            PushReceiverMessage$ContentData contentData = message.data;

            if (contentData != null) {
                try {
                    // Any exception in this block, such as from the cast to App, is caught and
                    // reported as true, so nothing is posted.
                    App app = (App) App.getContext();
                    // When an activity is current, the message's own destination class is opened
                    // and its URL first passes through DsApi.appendPlatformParams. Otherwise
                    // LoginActivity is opened with the raw URL. In both cases the params are
                    // appended afterwards.
                    if (app.currentActivity != null) { // app is running
                        launchIntent.setClassName(context,
                                contentData.destinationAndroidClass);
                        loadUrl = DsApi.appendPlatformParams(contentData.url);
                        loadUrl = appendParams(loadUrl, contentData.params);
                    } else {
                        launchIntent.setClass(context, LoginActivity.class);
                        loadUrl = contentData.url;
                        loadUrl = appendParams(loadUrl, contentData.params);
                    }
                    launchIntent.putExtra("cordova_title", contentData.title);
                    launchIntent.putExtra("cordova_class_name",
                            contentData.destinationAndroidClass);
                    launchIntent.putExtra("cordova_load_url", loadUrl);
                    launchIntent.putExtra("from", 2);

                } catch (Exception e) {
                    exception = true;
                    return exception;
                }
                return exception;
            }
        }

        // 没有可跳转的内容
        return true;

    }

    /**
     * Appends each param as "&name=value" with no encoding, in the order keys() yields them. For
     * example, "a?x=1" with {"b":"2"} gives "a?x=1&b=2". A blank base becomes "", so the result
     * then starts with "&". Null params return the base unchanged, or "" when it is blank.
     */
    private static String appendParams(String baseUrl, JSONObject params) {
        String resultString = "";
        String strUrl = baseUrl;
        if (StringUtils.isBlank(strUrl)) {
            strUrl = "";
        }

        StringBuilder buffer = new StringBuilder(strUrl);
        if (params == null) {
            resultString = buffer.toString();
        } else {
            Iterator<String> namesIter = params.keys();
            while (namesIter.hasNext()) {
                String paraName = namesIter.next();
                String paraValue = params.optString(paraName);
                buffer.append("&").append(paraName).append("=")
                        .append(paraValue);
            }
            resultString = buffer.toString();
        }
        return resultString;
    }
}
