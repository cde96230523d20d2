/*
 * Keeps LoginActivity's clear button in step with the password field through
 * ViewUtils.setViewGone. It reads mEtPasswd from the activity rather than the Editable passed in,
 * so the result follows that field whichever field the watcher is added to.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.text.Editable;
import android.text.TextUtils;

import com.galsanex.gongfudaiv2.utils.TextWatcherAdapter;
import com.galsanex.gongfudaiv2.utils.ViewUtils;

class LoginClearButtonWatcher extends TextWatcherAdapter {
  final LoginActivity activity;

  LoginClearButtonWatcher(LoginActivity activity) {
    this.activity = activity;
  }

  /**
   * Hides the clear button while the password field is empty and shows it once any character is
   * typed.
   */
  @Override
  public void afterTextChanged(Editable s) {
    if (TextUtils.isEmpty(activity.mEtPasswd.getText())) {
      ViewUtils.setViewGone(activity.mIbtnClear, true);
    } else {
      ViewUtils.setViewGone(activity.mIbtnClear, false);
    }
  }
}
