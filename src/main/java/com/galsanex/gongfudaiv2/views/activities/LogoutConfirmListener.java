/*
 * Runs the logout steps once the user confirms the dialog on UserSettingActivity. It reads the
 * stored user id for the push alias before clearLoginInfo runs and before the push service is
 * stopped. It then navigates, and finishes the activity last.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.content.DialogInterface;

import com.igexin.sdk.PushManager;
import com.galsanex.gongfudaiv2.GFDApplication;
import com.galsanex.gongfudaiv2.utils.PreferenceUtils;

// Confirms logout: unbinds the push alias, stops the push service and leaves the settings screen
class LogoutConfirmListener implements DialogInterface.OnClickListener {
  final UserSettingActivity activity;
  
  LogoutConfirmListener(UserSettingActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which) {
    // The push alias is the user id, as HomeActivity binds it.
    String alias = "" + PreferenceUtils.getLong2(this.activity, "login_userID", 0);
    // If no login_userID is stored, the default 0 makes the alias "0".
    PushManager.getInstance().unBindAlias(this.activity, alias, true);
    PushManager.getInstance().stopService(GFDApplication.getInstance(this.activity));
    // Login data is cleared only after the alias has been read from preferences.
    GFDApplication.getInstance(this.activity).clearLoginInfo();
    // The settings screen is finished after navigating, so it is not left behind the screen being
    // opened.
    GFDApplication.navigate(this.activity, 4);
    this.activity.finish();
  }
}
