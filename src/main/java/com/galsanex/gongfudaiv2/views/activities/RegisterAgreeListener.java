/*
 * Check box listener on RegisterActivity that recomputes the submit button from isInputValid
 * whenever the box changes. It ignores the new checked value itself.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.widget.CompoundButton;

class RegisterAgreeListener implements CompoundButton.OnCheckedChangeListener {
  final RegisterActivity activity;

  RegisterAgreeListener(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    // The agreement state is not part of isInputValid; only onSubmit enforces it.
    this.activity.btn_submit.setEnabled(this.activity.isInputValid());
  }
}
