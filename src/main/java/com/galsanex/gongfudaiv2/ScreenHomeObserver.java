/*
 * Marks the gesture as unchecked, and stores the time of leaving in screen_time in milliseconds,
 * whenever the screen turns off or the home key closes the system dialogs.
 */
package com.galsanex.gongfudaiv2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galsanex.gongfudaiv2.utils.PreferenceUtils;

/**
 * Screen off or the home key leaves the app: the gesture is asked again on return after 120 s (BaseActivity).
 */
public class ScreenHomeObserver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // ACTION_CLOSE_SYSTEM_DIALOGS with any other reason leaves both the flag and the time
        // alone.
        if (Intent.ACTION_SCREEN_OFF.equals(action) || (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)
                && "homekey".equals(intent.getStringExtra("reason")))) {
            GFDApplication.gestureChecked = false;
            PreferenceUtils.putLong2(context, "screen_time", System.currentTimeMillis());
        }
    }
}
