/*
 * Feeds push payloads to the app as broadcasts and finds the notification posted under an id
 * computed from the task id, then the intent its tap would start. The target depends on whether an
 * activity is current. With one, the tap opens the class named in data, with its title and with
 * the URL moved to the stub server and the params appended. With none, the tap goes to
 * WelcomeActivity carrying the payload URL plus params. Payloads without a data object fall back
 * to the home class. Other tests check that a later notification neither cancels nor overwrites an
 * earlier one's PendingIntent, both here and in the com.zalvotro NotificationHelper.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galsanex.gongfudaiv2.GFDApplication;
import com.galsanex.gongfudaiv2.notice.NotificationHelper;
import com.galsanex.gongfudaiv2.utils.PreferenceUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import cn.com.zalvotro.gesture_lock.GestureVerifyActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A Getui payload becomes a notification whose tap opens the page it names. */
public class PushTest extends HomeBase {

    private static final String PAGE = GFDCordovaCommonActivity.class.getName();
    /**
     * msgContent becomes the notification text; data carries the page title, its URL, the class to
     * open, and params whose id is appended to the URL.
     */
    private static final String BILL = "{\"msgCode\":\"1\",\"msgTitle\":\"还款提醒\",\"msgContent\":\"账单明日到期\",\"data\":{"
            + "\"title\":\"账单\",\"url\":\"https://www.loan-app.example/h5v2/bill?platform=android\","
            + "\"destinationAndroidClass\":\"" + PAGE + "\",\"params\":{\"id\":\"7\"}}}";

    /** Getui hands the payload over in a broadcast (action 10001); returns the intent of the posted notification. */
    private Intent push(String taskId, String payload) {
        Bundle bundle = new Bundle();
        bundle.putInt("action", 10001);
        bundle.putString("taskid", taskId);
        bundle.putString("messageid", "m-" + taskId);
        bundle.putByteArray("payload", payload.getBytes());
        app.sendBroadcast(new Intent("com.igexin.sdk.action.gongfudai").putExtras(bundle));
        ShadowLooper.idleMainLooper();
        // Looking the notification up by an id computed from the task id means each task gets its
        // own notification.
        Notification notification = posted(taskId);
        assertEquals("账单明日到期", shadowOf(notification).getContentText().toString());
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    /** The notification posted for the task (its id comes from the task id). */
    private Notification posted(String taskId) {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(NotificationHelper.computeNotificationId(taskId));
    }

    /** The earlier version's helper, handed the payload as its message; returns the tap's PendingIntent. */
    private PendingIntent v1Push(String taskId, String payload) throws Exception {
        com.zalvotro.gongfudai.model.PushReceiverMessage message = new com.zalvotro.gongfudai.model.PushReceiverMessage(new JSONObject(payload));
        // The task id is set after parsing so the notification id matches the one posted() looks
        // up.
        message.taskid = taskId;
        com.zalvotro.gongfudai.utils.NotificationHelper.showNotification(app, message);
        return posted(taskId).contentIntent;
    }

    @Test
    public void whileRunningTheTapOpensTheNamedPage() {
        GFDApplication.currentActivity = Robolectric.buildActivity(LoginRegisterActivity.class).setup().get();
        Intent tap = push("t1", BILL);
        assertEquals(PAGE, tap.getComponent().getClassName());
        assertEquals("账单", tap.getStringExtra("cordova_title"));
        // The payload's host is replaced by the stub server's, and the params object {"id":"7"} is
        // appended after the existing query as &id=7.
        assertEquals(server.url() + "/h5v2/bill?platform=android&id=7", tap.getStringExtra("cordova_load_url"));
        assertEquals(2, tap.getIntExtra("from", 0));

        // A payload without data opens the home activity.
        Intent plain = push("t2", "{\"msgTitle\":\"通知\",\"msgContent\":\"账单明日到期\"}");
        assertEquals(HomeActivity.class.getName(), plain.getComponent().getClassName());
    }

    @Test
    public void anOlderNotificationStillOpensItsOwnPage() throws Exception {
        GFDApplication.currentActivity = Robolectric.buildActivity(LoginRegisterActivity.class).setup().get();
        push("t4", BILL);
        PendingIntent older = posted("t4").contentIntent;
        // Only the id changes, to 8; the older intent still ending in id=7 shows that the later
        // notification did not replace its extras.
        push("t5", BILL.replace("\"7\"", "\"8\""));
        assertFalse(shadowOf(older).isCanceled());
        assertTrue(shadowOf(older).getSavedIntent().getStringExtra("cordova_load_url").endsWith("id=7"));
        older = v1Push("t6", BILL);
        v1Push("t7", BILL.replace("\"7\"", "\"8\""));
        assertFalse(shadowOf(older).isCanceled());
        assertTrue(shadowOf(older).getSavedIntent().getStringExtra("cordova_load_url").endsWith("id=7"));
    }

    @Test
    public void dataThatIsNoObjectOpensHome() throws Exception {
        GFDApplication.currentActivity = Robolectric.buildActivity(LoginRegisterActivity.class).setup().get();
        String payload = "{\"msgTitle\":\"通知\",\"msgContent\":\"账单明日到期\",\"data\":\"bill\"}";
        assertEquals(HomeActivity.class.getName(), push("t8", payload).getComponent().getClassName());
        // Here the com.zalvotro helper falls back to its own home class name.
        assertEquals("com.zalvotro.gongfudai.HomeActivity",
                shadowOf(v1Push("t9", payload)).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void whenNotRunningTheTapGoesThroughWelcomeAndLoginToThePage() {
        loggedIn("13900000401");
        // With the guide flag set and a gesture code stored, the route below is welcome, then
        // login, then gesture verify, then home.
        PreferenceUtils.putBoolean2(app, "guide_activity", true);
        PreferenceUtils.putString2(app, "gesture_code_13900000401", "0124");
        GFDApplication.currentActivity = null;
        Intent tap = push("t3", BILL);
        assertEquals(WelcomeActivity.class.getName(), tap.getComponent().getClassName());
        // When nothing is running, the URL keeps the payload's host and gets id=7 appended; the
        // host is changed only after home opens.
        assertEquals("https://www.loan-app.example/h5v2/bill?platform=android&id=7", tap.getStringExtra("cordova_load_url"));

        WelcomeActivity welcome = launch(WelcomeActivity.class, tap);
        // Advancing the looper by 4100 ms lets welcome's timed step to the login screen run.
        ShadowLooper.idleMainLooper(4100, TimeUnit.MILLISECONDS);
        LoginActivity login = next(welcome, LoginActivity.class);
        Intent verify = shadowOf(login).getNextStartedActivity();
        assertEquals(GestureVerifyActivity.class.getName(), verify.getComponent().getClassName());
        // Returning RESULT_OK from the gesture check lets login go on to home, and home then
        // starts the page with the stub-server URL.
        shadowOf(login).receiveResult(verify, Activity.RESULT_OK, null);
        HomeActivity home = next(login, HomeActivity.class);
        ShadowLooper.idleMainLooper();
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(PAGE, page.getComponent().getClassName());
        assertEquals("账单", page.getStringExtra("cordova_title"));
        assertEquals(server.url() + "/h5v2/bill?platform=android&id=7", page.getStringExtra("cordova_load_url"));
    }
}
