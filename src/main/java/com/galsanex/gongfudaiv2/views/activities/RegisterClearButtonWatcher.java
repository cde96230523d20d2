/*
 * Shows or hides RegisterActivity's clear button through ViewUtils.setViewGone, the register
 * screen's counterpart of LoginClearButtonWatcher. The early return means there is exactly one
 * setViewGone call per edit.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.text.Editable;
import android.text.TextUtils;

import com.galsanex.gongfudaiv2.utils.TextWatcherAdapter;
import com.galsanex.gongfudaiv2.utils.ViewUtils;

class RegisterClearButtonWatcher extends TextWatcherAdapter {
  final RegisterActivity activity;

  RegisterClearButtonWatcher(RegisterActivity activity) {
    this.activity = activity;
  }

  /**
   * Reads the password field directly rather than the editable argument; the clear button shows
   * only while that field has text.
   */
  @Override
  public void afterTextChanged(Editable editable) {
    // A password of only spaces counts as text here, because TextUtils.isEmpty checks length only.
    if (TextUtils.isEmpty(this.activity.etpassword.getText())) {
      ViewUtils.setViewGone(this.activity.ibtnClear, true);
      return;
    } 
    ViewUtils.setViewGone(this.activity.ibtnClear, false);
  }
}
