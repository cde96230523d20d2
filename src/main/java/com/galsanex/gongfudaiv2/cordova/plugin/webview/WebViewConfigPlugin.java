/*
 * Gives the web page WebView-related controls. Of the recognised names, only clearCookies does
 * work. On the UI thread it removes cookies from Android's CookieManager and from the Cordova web
 * view's own cookie manager, clears the web view's cache and history, and only then reports
 * success.
 */
package com.galsanex.gongfudaiv2.cordova.plugin.webview;

import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * 提供WebView相关的配置
 */
public class WebViewConfigPlugin extends CordovaPlugin {

    final String SET_BOUNCE_ENABLE = "setBounceEnable";

    final String SET_ALLOW_PULLREFRESH = "setAllowPullRefresh";

    final String SET_BACKGROUNDCOLOR = "setBackgroundColor";

    final String CLEAR_COOKIES = "clearCookies";

    @Override
    public boolean execute(String action, JSONArray args, final CallbackContext callbackContext) throws JSONException {
        boolean result = true;
        if (SET_BOUNCE_ENABLE.equals(action)) {
        } else if (SET_ALLOW_PULLREFRESH.equals(action)) {
        } else if (SET_BACKGROUNDCOLOR.equals(action)) {
        } else if (CLEAR_COOKIES.equals(action)) {
            // The web view is cleared on the UI thread, its own.
            cordova.getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    clearCookies();
                    // Success is sent only after clearing has finished on the UI thread.
                    callbackContext.success();
                }
            });
        } else {
            result = false;
        }
        return result;
    }

    private void clearCookies() {
        // createInstance must come before CookieSyncManager.getInstance(), which throws
        // IllegalStateException if no instance exists.
        CookieSyncManager.createInstance(cordova.getActivity());
        CookieSyncManager.getInstance().startSync();
        CookieManager cookieManager = CookieManager.getInstance();
        // Session cookies are removed first, then all remaining cookies.
        cookieManager.removeSessionCookie();//移除session
        cookieManager.removeAllCookie();//移除所有的
        webView.clearCache();
        // History is cleared as well, so going back cannot return to pages that were loaded with
        // the removed cookies.
        webView.clearHistory();
        webView.getCookieManager().clearCookies();
    }
}
