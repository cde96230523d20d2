/*
 * Switches how LoginActivity's password field is displayed by swapping its transformation method.
 * Only the display changes, never the text. Both methods are shared singletons from getInstance,
 * so toggling creates no new objects.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

/**
 * When checked, the password is shown as plain text. When unchecked, it is masked again.
 */
class LoginShowPasswordListener implements CompoundButton.OnCheckedChangeListener {
  final LoginActivity activity;

  LoginShowPasswordListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (isChecked) {
      activity.mEtPasswd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
    } else {
      activity.mEtPasswd.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
  }
}
