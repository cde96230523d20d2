package com.zalvotro.gongfudai.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalvotro.gongfudai.App;
import com.zalvotro.gongfudai.information.InfoSupplementaryNewActivity;

/**
 * Registered by InfoSupplementaryNewActivity while it is resumed: each status poll reloads the
 * hub's badges, and a key waiting for a code makes the hub ask for it.
 */
public class VerifyReciver extends BroadcastReceiver {
    public static final String ACTION = "com.zalvotro.gongfudai.action.PRECONDITION_STATUS";
    static final String EXTRA_KEY = "key";
    static final String EXTRA_TITLE = "title";
    static final String EXTRA_MESSAGE = "message";
    static final String EXTRA_TIPS = "tips";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Registered only while the hub is resumed, so the hub is the current activity.
        if (!(App.currentActivity instanceof InfoSupplementaryNewActivity)) return;
        InfoSupplementaryNewActivity hub = (InfoSupplementaryNewActivity) App.currentActivity;
        hub.reload();
        String key = intent.getStringExtra(EXTRA_KEY);
        if (key != null) {
            hub.showVerifyDialog(intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_MESSAGE), intent.getStringExtra(EXTRA_TIPS), key);
        }
    }
}
