/*
 * Builds the shared objects once in onCreate: the Dagger component, an OSS client for the resolved
 * endpoint, and the static authListener that BaseSubscriber calls on a 401. The static
 * gestureChecked flag is cleared by ScreenHomeObserver and set by onHomeCreated. navigate, logout
 * and openTargetPage are the helpers that activities call to move between login and home.
 */
package com.galsanex.gongfudaiv2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.galsanex.gongfudaiv2.data.component.DaggerAppComponent;
import com.galsanex.gongfudaiv2.data.config.TFApi;
import com.galsanex.gongfudaiv2.utils.PreferenceUtils;
import com.galsanex.gongfudaiv2.views.activities.HomeActivity;
import com.galsanex.gongfudaiv2.views.activities.LoginActivity;
import com.zalvotro.gongfudai.App;

import java.util.Collections;

/**
 * The application: the earlier version's App (session, location, tracking, OSS 1.x) plus the API component, the
 * OSS client, the update flag and the navigation between login and home.
 */
public class GFDApplication extends App {

    /**
     * Set once the gesture was checked in this visit; ScreenHomeObserver clears it when the app is left. A cold start
     * counts as checked: the login screen asks for the gesture then.
     */
    public static boolean gestureChecked = true;

    /**
     * Static so that BaseSubscriber can reach it without a context; it stays null until onCreate
     * runs.
     */
    public static OnUnauthorized authListener;

    public OSS ossClient;

    private AppComponent appComponent;

    private int welcomeStatus;

    private String userKey;

    /** An activity that must not stay open without a logged-in user. */
    public interface LogOutForbidden {
        void logOut();
    }

    public interface OnUnauthorized {
        void onUnauthorized();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = DaggerAppComponent.builder().build();
        String endpoint = TFApi.resolveUrl("https://oss-cn-hangzhou.aliyuncs.com");
        ClientConfiguration conf = new ClientConfiguration();
        if (!endpoint.endsWith("aliyuncs.com")) {
            // another server takes the bucket in the path: <server>/<bucket>/<key>
            conf.setCustomCnameExcludeList(Collections.singletonList(Uri.parse(endpoint).getHost()));
            conf.setPathStyleAccessEnable(true);
        }
        ossClient = new OSSClient(this, endpoint, new OSSStsTokenCredentialProvider("", "", ""), conf);
        authListener = new OnUnauthorized() {
            @Override
            public void onUnauthorized() {
                // Only an activity that implements LogOutForbidden reacts to a 401; on any other
                // screen the call does nothing.
                if (currentActivity instanceof LogOutForbidden) {
                    ((LogOutForbidden) currentActivity).logOut();
                }
            }
        };
    }

    public static GFDApplication getInstance(Context context) {
        // The cast holds only while the application object is a GFDApplication.
        return (GFDApplication) context.getApplicationContext();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public boolean isForceUpdate() {
        return PreferenceUtils.getBoolean2(this, "force_update", false);
    }

    public void setWelcomeStatus(Integer status) {
        // A null status is stored as 0 rather than unboxed.
        welcomeStatus = status == null ? 0 : status;
    }

    public int getWelcomeStatus() {
        return welcomeStatus;
    }

    public void setUserKey(String key) {
        userKey = key;
    }

    /** The user is in: no gesture check again until the app is left. */
    public void onHomeCreated() {
        gestureChecked = true;
    }

    /** Forgets the session; the login name stays for the login screen. */
    public void clearLoginInfo() {
        // The stored token and user id and the in-memory userInfo and userKey are all reset, so
        // neither preferences nor memory keep the session.
        PreferenceUtils.putString2(this, "login_token", "");
        PreferenceUtils.putLong2(this, "login_userID", 0);
        userInfo = null;
        userKey = null;
    }

    /** Opens the login screen alone, telling it why (from: 4 logged out, 5 gesture reset). */
    public static void navigate(Activity activity, int from) {
        // NEW_TASK with CLEAR_TASK finishes every activity of the task, so pressing back on the
        // login screen cannot return to a screen of the old session.
        activity.startActivity(new Intent(activity, LoginActivity.class).putExtra("from", from)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    public static void logout(Activity activity, int from) {
        // Clears first, so the login screen opens with no session left in preferences.
        getInstance(activity).clearLoginInfo();
        navigate(activity, from);
    }

    /** Shows the home tab index and, for from 2 or 6, opens className with title and url over it. */
    public void openTargetPage(Activity activity, String title, String className, String url, int index, int from) {
        // An open HomeActivity is asked directly. Otherwise CLEAR_TOP with SINGLE_TOP finishes any
        // activities above an existing HomeActivity and hands it the extras as a new intent,
        // instead of creating another one.
        if (activity instanceof HomeActivity) {
            ((HomeActivity) activity).openPage(title, className, url, index, from);
            return;
        }
        activity.startActivity(new Intent(activity, HomeActivity.class)
                .putExtra("cordova_title", title)
                .putExtra("cordova_class_name", className)
                .putExtra("cordova_load_url", url)
                .putExtra("index", index)
                .putExtra("from", from)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
