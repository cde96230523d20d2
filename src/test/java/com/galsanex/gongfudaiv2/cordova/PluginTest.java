/*
 * Runs plugin actions on a real host activity the way the JavaScript bridge would. exec finds the
 * plugin by service name on the host's web view and calls execute with a JSON array built from
 * text. It keeps execute's return value and every result sent to a recording callback. Tests then
 * check ok, message or answered on that callback. For actions that post UI work, fromBridge calls
 * from a separate thread and then drains the main looper before returning.
 */
package com.galsanex.gongfudaiv2.cordova;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.galsanex.gongfudai.R;
import com.galsanex.gongfudaiv2.AppTest;
import com.galsanex.gongfudaiv2.views.activities.GFDCordovaCommonActivity;
import com.galsanex.gongfudaiv2.views.activities.HomeActivity;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.apache.cordova.engine.SystemWebView;
import org.json.JSONArray;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.FutureTask;

import static org.robolectric.Shadows.shadowOf;

/** Calls plugin actions on a live Cordova host as the JS bridge does, and keeps what the callback got. */
public abstract class PluginTest extends AppTest {

    /** The callback the page passed: every result sent to it. */
    protected static class Callback extends CallbackContext {
        /**
         * A thread-safe list, because results may be sent from the bridge thread or background
         * work while the test thread polls.
         */
        final List<PluginResult> results = new CopyOnWriteArrayList<>();
        /**
         * Holds the boolean execute returned, which tests check apart from any result sent.
         */
        boolean returned;

        Callback(CordovaWebView webView) {
            super("cb", webView);
        }

        @Override
        public void sendPluginResult(PluginResult result) {
            // Results are only recorded. super is not called, so nothing goes on to the page.
            results.add(result);
        }

        PluginResult last() {
            return results.isEmpty() ? null : results.get(results.size() - 1);
        }

        boolean ok() {
            // Only the latest result counts, and its status int is compared with the OK ordinal.
            // No result at all means not ok.
            return last() != null && last().getStatus() == PluginResult.Status.OK.ordinal();
        }

        boolean answered() {
            return !results.isEmpty();
        }

        /** The answer as the page reads it (a string without its JSON quotes). */
        String message() {
            // Call only after a result arrived, since last() is null before that.
            PluginResult r = last();
            // A string result is returned as its raw text. Any other type is returned as its JSON
            // text, so a number like 1 reads "1".
            return r.getMessageType() == PluginResult.MESSAGE_TYPE_STRING ? r.getStrMessage() : r.getMessage();
        }
    }

    protected static GFDCordovaCommonActivity page(String url) {
        return launch(GFDCordovaCommonActivity.class, new Intent(RuntimeEnvironment.getApplication(), GFDCordovaCommonActivity.class)
                .putExtra("cordova_load_url", url).putExtra("cordova_title", "Page"));
    }

    protected static HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    protected static CordovaWebView webView(Activity host) {
        // HomeActivity keeps its web view under tutorialView; every other host keeps it under
        // cordovaWebView.
        SystemWebView view = (SystemWebView) host.findViewById(host instanceof HomeActivity ? R.id.tutorialView : R.id.cordovaWebView);
        return view.getCordovaWebView();
    }

    /** The plugin the host's PluginManager made for the feature name in config.xml. */
    protected static CordovaPlugin plugin(Activity host, String service) {
        return webView(host).getPluginManager().getPlugin(service);
    }

    /** service.action(args) from the page; args is the JSON array text the bridge passes. */
    protected static Callback exec(Activity host, String service, String action, String args) throws Exception {
        Callback callback = new Callback(webView(host));
        // The args text is parsed first, so malformed JSON throws before the plugin runs.
        callback.returned = plugin(host, service).execute(action, new JSONArray(args), callback);
        return callback;
    }

    /** Runs the calls on another thread, as the JS bridge calls plugins; then the main looper runs what they posted. */
    protected static <T> T fromBridge(Callable<T> calls) throws Exception {
        // The FutureTask keeps the return value or exception of calls so the test thread can read
        // it after join.
        FutureTask<T> task = new FutureTask<>(calls);
        Thread bridge = new Thread(task);
        bridge.start();
        bridge.join();
        // Work the calls posted to the main thread runs only here, after the bridge thread has
        // finished.
        shadowOf(Looper.getMainLooper()).idle();
        // A failure inside calls comes back wrapped in an ExecutionException.
        return task.get();
    }
}
