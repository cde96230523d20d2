/*
 * Receives the status broadcast of GetStatusService and turns it into calls on the hub activity.
 * It reloads the hub, then either shows the dialog described by the JSON item in the dialog extra
 * or, when only a key is present, shows the code-entry dialog with the title, message and tips
 * from the extras. The extra names are package-private constants shared with the sender.
 */
package com.zalvotro.gongfudai.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalvotro.gongfudai.App;
import com.zalvotro.gongfudai.information.InfoSupplementaryNewActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Registered by InfoSupplementaryNewActivity while it is resumed: each status poll reloads the
 * hub's badges, and a key waiting for a code or asking for a dialog makes the hub show it.
 */
public class VerifyReciver extends BroadcastReceiver {
    public static final String ACTION = "com.zalvotro.gongfudai.action.PRECONDITION_STATUS";
    static final String EXTRA_KEY = "key";
    static final String EXTRA_TITLE = "title";
    static final String EXTRA_MESSAGE = "message";
    static final String EXTRA_TIPS = "tips";
    static final String EXTRA_DIALOG = "dialog";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Registered only while the hub is resumed, so the hub is the current activity.
        if (!(App.currentActivity instanceof InfoSupplementaryNewActivity)) return;
        InfoSupplementaryNewActivity hub = (InfoSupplementaryNewActivity) App.currentActivity;
        hub.reload();
        String key = intent.getStringExtra(EXTRA_KEY);
        String dialog = intent.getStringExtra(EXTRA_DIALOG);
        // The dialog extra wins over the code-entry extras; both can be present together when
        // several keys matched in one answer.
        if (dialog != null) {
            showDialog(hub, key, dialog);
        } else if (key != null) {
            hub.showVerifyDialog(intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_MESSAGE), intent.getStringExtra(EXTRA_TIPS), key);
        }
    }

    /** The dialog that a key's status item asks for (see GetStatusService). */
    static void showDialog(InfoSupplementaryNewActivity hub, String key, String json) {
        try {
            // Any JSON error, including an element of banks that is not an object, is caught
            // below, and then no dialog is shown.
            JSONObject item = new JSONObject(json);
            String dialog = item.optString("dialog");
            // An unknown or missing dialog value shows nothing, since optString gives an empty
            // string for a missing name.
            if ("reissue".equals(dialog)) {
                List<HashMap<String, String>> banks = new ArrayList<>();
                JSONArray array = item.optJSONArray("banks");
                // A missing or non-array banks gives an empty list instead of an error.
                for (int i = 0; array != null && i < array.length(); i++) {
                    HashMap<String, String> bank = new HashMap<>();
                    bank.put("bankName", array.getJSONObject(i).optString("bankName"));
                    bank.put("logoUrl", array.getJSONObject(i).optString("logoUrl"));
                    banks.add(bank);
                }
                hub.showReissueDialog(item.optString("title"), item.optString("msg"), key, banks);
            } else if ("operator".equals(dialog)) {
                hub.showOperatorDialog(item.optString("title"), item.optString("msg"), key);
            } else if ("web".equals(dialog)) {
                // The web dialog gets no key; only its message, hint and url are passed.
                hub.showWebDialog(item.optString("msg"), item.optString("hint"), item.optString("url"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
