/*
 * Dialog button listener that opens UserNewPwdActivity from LoginActivity for a result. It ignores
 * which dialog and button fired it.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.content.DialogInterface;
import android.content.Intent;

class LoginNewPasswordListener implements DialogInterface.OnClickListener {
  final LoginActivity activity;

  LoginNewPasswordListener(LoginActivity activity) {
    this.activity = activity;
  }

  /**
   * Uses request code 107, the same as the direct path, so onActivityResult handles both the same
   * way.
   */
  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.startActivityForResult(new Intent(activity, UserNewPwdActivity.class),107);
  }
}
