/*
 * Enables RegisterActivity's submit button only while isInputValid returns true, whichever field
 * changed.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.text.Editable;

import com.galsanex.gongfudaiv2.utils.TextWatcherAdapter;

class RegisterSubmitWatcher extends TextWatcherAdapter {
  final RegisterActivity activity;

  RegisterSubmitWatcher(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void afterTextChanged(Editable editable) {
    // Runs on every edit of either field, so the button tracks both of them.
    this.activity.btn_submit.setEnabled(this.activity.isInputValid());
  }
}
