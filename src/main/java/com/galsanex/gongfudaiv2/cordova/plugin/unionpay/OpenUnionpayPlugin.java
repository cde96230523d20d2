/*
 * Starts a UnionPay payment with the transaction number and mode sent from JavaScript, then
 * reports the payment result back to the page. execute stores the callback and registers this
 * plugin for the activity result. onActivityResult then completes that stored callback, either
 * with a {code, data} object built from the returned intent or with error 1 when no intent came
 * back.
 */
package com.galsanex.gongfudaiv2.cordova.plugin.unionpay;

import android.content.Intent;

import com.unionpay.UPPayAssistEx;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OpenUnionpayPlugin extends CordovaPlugin {
    final String OPEN_UNIONPAY_COMMAND = "openUnionpay";
    /**
     * Set by execute and completed later by onActivityResult; a second payment started first
     * replaces it.
     */
    CallbackContext unionpayCallbackContext;

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        boolean result = true;
        if (OPEN_UNIONPAY_COMMAND.equals(action)) {
            String tn = args.getString(0);
            String mode = args.getString(1);
            unionpayCallbackContext = callbackContext;
            UPPayAssistEx.startPay(cordova.getActivity(), null, null, tn, mode);
            // Makes Cordova send the payment screen's result to this plugin's onActivityResult.
            cordova.setActivityResultCallback(this);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            // No result intent comes back as the numeric error 1.
            unionpayCallbackContext.error(1);
            return;
        }

        // code carries the pay_result extra and data carries result_data; both are copied as they
        // are into the object sent to the page.
        String code = data.getExtras().getString("pay_result");
        String resultData = data.getExtras().getString("result_data");
        try {
            JSONObject payResult = new JSONObject();
            payResult.put("code", code);
            payResult.put("data", resultData);
            unionpayCallbackContext.success(payResult);
        } catch (Exception e) {
            unionpayCallbackContext.error(e.getMessage());
        }
    }
}
