// Stand-in for the UnionPay payment control SDK: UPPayAssistEx.startPay starts no payment. It answers "unpaid":
// it starts the stand-in com.unionpay.uppay.PayActivity for a result, which finishes at once with pay_result "cancel";
// the calling activity's onActivityResult then receives it (the Cordova host hands it to the plugin that set
// cordova.setActivityResultCallback). Only a test's own call to setResultForTest gives another answer, once.
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.unionpay.uppay.PayActivity;

public class UPPayAssistEx {
    public static final int PLUGIN_VALID = 0;
    private static final int REQUEST_CODE = 10;
    private static final String UNPAID = "cancel";

    private static String payResult = UNPAID;
    private static String resultData;

    /** The context must be the calling Activity; the answer reaches its onActivityResult. */
    public static int startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        Intent intent = new Intent(context, PayActivity.class);
        synchronized (UPPayAssistEx.class) {
            intent.putExtra("pay_result", payResult);
            intent.putExtra("result_data", resultData);
            payResult = UNPAID;
            resultData = null;
        }
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
        // Always PLUGIN_VALID in this stub; the UnionPay SDK's startPay returns PLUGIN_NOT_FOUND
        // instead when its payment plugin is not installed.
        return PLUGIN_VALID;
    }

    /** For tests only: the answer of the next startPay (e.g. "success", "fail"); afterwards it is "cancel" again. */
    public static synchronized void setResultForTest(String payResult, String resultData) {
        UPPayAssistEx.payResult = payResult;
        UPPayAssistEx.resultData = resultData;
    }
}
