/*
 * Lets the web page switch the app's native tab and open a page inside a chosen tab, through
 * GFDApplication.openTargetPage. Every call first checks the application's force-update flag. If
 * the flag is set, it shows an update alert, sends an error and returns false whatever the action.
 * Otherwise execute reads the numeric and object arguments for the action and passes them to a
 * handler.
 */
package com.galsanex.gongfudaiv2.cordova.plugin.tabbar;

import android.app.Activity;
import android.text.TextUtils;

import com.galsanex.gongfudai.R;
import com.galsanex.gongfudaiv2.GFDApplication;
import com.galsanex.gongfudaiv2.utils.DialogHelper;
import com.galsanex.gongfudaiv2.utils.StringUtils;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TabBarPlugin extends CordovaPlugin {

    /**
     * Action names that the page passes to execute.
     */
    final String SELECT_ACTION = "select";

    final String POP_ACTION = "pop";

    final String SELECTANDPUSH_ACTION = "selectAndPush";

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {

        GFDApplication application = (GFDApplication) cordova.getActivity().getApplication();
        // This check runs before the action name is read, so a pending forced update blocks every
        // call.
        if (application.isForceUpdate()) {
            Activity activity = cordova.getActivity();
            DialogHelper.createMessageAlertDialog(activity, activity.getString(R.string.app_update_now), null).show();
            callbackContext.error("需要更新最新版本");
            return false;
        }
        
        boolean result = true;
        if (SELECT_ACTION.equals(action)) {
            // getInt throws JSONException when the argument is missing or not numeric; the
            // exception leaves execute and goes to Cordova.
            int index = args.getInt(0);
            select(index, callbackContext);
        } else if (SELECTANDPUSH_ACTION.equals(action)) {
            int index = args.getInt(0);
            JSONObject params = args.getJSONObject(1);
            selectAndPush(index, params, callbackContext);
        } else if (POP_ACTION.equals(action)) {
            int destIndex = args.getInt(0);
            int srcIndex = args.getInt(1);
            pop(destIndex, srcIndex, callbackContext);
        } else {
            result = false;
        }
        return result;
    }

    private void pop(int destIndex, int srcIndex, CallbackContext callbackContext) {
    }

    private void select(int position, CallbackContext callbackContext) {
        // Switches to the tab at this position without a title, a destination class or a URL.
        GFDApplication.getInstance(cordova.getActivity()).openTargetPage(cordova.getActivity(), null, null, null, position,6);
        callbackContext.success();
    }

    private void selectAndPush(int position, JSONObject params, CallbackContext callbackContext) {
        // optString returns "" for a missing key, so a params object without "type" goes to the
        // final error branch.
        String type = params.optString("type");
        if ("class".equals(type)) {
            String destClass = params.optString("destinationClass");
            String title = params.optString("title");
            // A blank destinationClass sends an error and opens nothing.
            if (StringUtils.isNotBlank(destClass)) {
                GFDApplication.getInstance(cordova.getActivity()).openTargetPage(cordova.getActivity(), title, destClass, null, position,6);
                callbackContext.success();
            } else {
                callbackContext.error("class not find exception");
            }

        } else if ("url".equals(type)) {
            String destClass = params.optString("destinationClass");
            String title = params.optString("title");
            String url = params.optString("url");
            // When no destination class is given, a URL page opens in the common Cordova activity;
            // the URL itself is passed on even when empty.
            destClass = TextUtils.isEmpty(destClass) ? "com.galsanex.gongfudaiv2.views.activities.GFDCordovaCommonActivity" : destClass;
            GFDApplication.getInstance(cordova.getActivity()).openTargetPage(cordova.getActivity(), title, destClass, url, position,6);
            callbackContext.success();
        } else {
            // The error text names the type that was received, which is empty when none was sent.
            callbackContext.error("type not supported: " + type);
        }
    }
}
