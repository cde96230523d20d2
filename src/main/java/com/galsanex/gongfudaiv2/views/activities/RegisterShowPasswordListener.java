/*
 * Switches RegisterActivity's password field between plain and masked display, matching
 * LoginShowPasswordListener on the login screen. Both transformation methods are shared
 * singletons, so toggling creates no new objects.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

class RegisterShowPasswordListener implements CompoundButton.OnCheckedChangeListener {
  final RegisterActivity activity;

  RegisterShowPasswordListener(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    // Checked shows the password as plain text and unchecked masks it; the field content itself
    // never changes.
    if (isChecked) {
      this.activity.etpassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
      return;
    } 
    // The unchecked state restores the default password masking.
    this.activity.etpassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
  }
}
