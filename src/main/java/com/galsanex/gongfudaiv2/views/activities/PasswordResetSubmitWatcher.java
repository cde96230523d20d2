/*
 * Keeps UserPasswordResetActivity's submit button enabled exactly when hasAllInputs returns true.
 * The Editable is ignored, so one instance serves every field it is attached to.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.text.Editable;

import com.galsanex.gongfudaiv2.utils.TextWatcherAdapter;

/**
 * Recomputes the submit button state after any edit to the three fields.
 */
class PasswordResetSubmitWatcher extends TextWatcherAdapter {
  final UserPasswordResetActivity activity;

  PasswordResetSubmitWatcher(UserPasswordResetActivity activity) {
    this.activity = activity;
  }

  @Override
  public void afterTextChanged(Editable editable) {
    activity.btn_submit.setEnabled(activity.hasAllInputs());
  }
}
