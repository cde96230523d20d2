/*
 * Sets LoginActivity's submit button to the result of isInputFilled after each edit. It ignores
 * the Editable, so one instance can serve several fields.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.text.Editable;

import com.galsanex.gongfudaiv2.utils.TextWatcherAdapter;

class LoginSubmitWatcher extends TextWatcherAdapter {
  final LoginActivity activity;

  LoginSubmitWatcher(LoginActivity activity) {
    this.activity = activity;
  }

  /**
   * Runs after every edit. The button is enabled only while both fields have text.
   */
  @Override
  public void afterTextChanged(Editable s) {
    activity.mBtnSubmit.setEnabled(activity.isInputFilled());
  }
}
