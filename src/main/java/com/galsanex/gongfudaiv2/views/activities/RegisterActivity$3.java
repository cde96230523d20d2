package com.galsanex.gongfudaiv2.views.activities;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

class RegisterActivity$3 implements CompoundButton.OnCheckedChangeListener {
  final RegisterActivity activity;

  RegisterActivity$3(RegisterActivity activity) {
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
    this.activity.etpassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
  }
}
