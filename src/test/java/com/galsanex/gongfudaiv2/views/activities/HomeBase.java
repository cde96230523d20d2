/*
 * Base class for the activity tests, shared on top of AppTest's stub server and login helpers.
 * Setup installs an RxJava hook that swaps the io scheduler for the immediate one, so presenter
 * requests run on the calling thread. Their answers are handled only once the main looper idles,
 * which is why the helpers idle it after each action. Teardown removes the hook and resets the
 * server's latest version, new-message flag, notices and maintenance message, so no test sees
 * another's setup. The remaining helpers read view text, the latest dialog's message and a web
 * view's last URL, and run Cordova plugin actions through a capturing callback.
 */
package com.galsanex.gongfudaiv2.views.activities;

import com.galsanex.gongfudaiv2.AppTest;
import com.galsanex.gongfudaiv2.GFDApplication;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.galsanex.gongfudai.R;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import rx.Scheduler;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static org.robolectric.Shadows.shadowOf;

/**
 * The presenters' requests run at once (io scheduler made immediate) and their results arrive
 * when the main looper idles; the server state a test sets is cleared after it.
 */
public abstract class HomeBase extends AppTest {

    protected GFDApplication app;

    @Before
    public void setUpSession() {
        app = (GFDApplication) RuntimeEnvironment.getApplication();
        // Without this hook, io work would run on a background thread and assertions could run
        // before any answer arrived.
        RxJavaHooks.setOnIOScheduler(new Func1<Scheduler, Scheduler>() {
            @Override
            public Scheduler call(Scheduler scheduler) {
                return Schedulers.immediate();
            }
        });
    }

    @After
    public void resetServer() {
        // Resetting the hooks lets the next test start with default schedulers; the server resets
        // that follow undo whatever the test set.
        RxJavaHooks.reset();
        server.setLatestVersion(null, false);
        server.setNewMessage(false);
        server.clearNotices();
        server.setMaintenance(null);
    }

    /** Home as it opens for a logged-in user with these extras. */
    protected HomeActivity home(String mobile, Intent intent) {
        loggedIn(mobile);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        // Idling handles the answers to requests started during setup, such as the update check,
        // the new-message flag and the notices, before the caller asserts.
        ShadowLooper.idleMainLooper();
        return home;
    }

    /** The page the Cordova web view was told to load last. */
    protected static String lastUrl(Activity activity, int webViewId) {
        return shadowOf((android.webkit.WebView) activity.findViewById(webViewId)).getLastLoadedUrl();
    }

    /** The url of a page on the stub server, as TFApi.getUrl gives it (path plus the platform parameters). */
    protected static String page(String path) {
        // This gives the exact form a page takes; tests that use startsWith allow further
        // parameters after the platform one.
        return server.url() + path + "?platform=android";
    }

    /** A tap, then the main looper idles (ButterKnife takes no further tap until it has). */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Runs a plugin action as the JS bridge does and returns the result it sent (null when none). */
    protected static PluginResult exec(org.apache.cordova.CordovaWebView webView, String service, String action, String args)
            throws Exception {
        // A one-element array lets the anonymous callback store the result; it stays null when the
        // plugin sends nothing.
        final PluginResult[] result = new PluginResult[1];
        CallbackContext callback = new CallbackContext("cb", webView) {
            @Override
            public void sendPluginResult(PluginResult pluginResult) {
                result[0] = pluginResult;
            }
        };
        webView.getPluginManager().getPlugin(service).execute(action, new JSONArray(args), callback);
        // Idling first means a result delivered through the main looper is captured before it is
        // read.
        ShadowLooper.idleMainLooper();
        return result[0];
    }
}
