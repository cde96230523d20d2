/*
 * Undoes one bind of the login screen. It keeps the target activity and the four views that got
 * click listeners. On unbind it removes those listeners and nulls the activity's view fields.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.view.View;

import butterknife.Unbinder;

public class LoginActivity$$ViewBinder$InnerUnbinder<T extends LoginActivity> implements Unbinder {
  private T target;

  View clearButton;

  View submitButton;

  View forgetPasswordView;

  View registerView;

  protected LoginActivity$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    // A second unbind finds target already null and throws, so each unbinder works only once.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);

    this.target = null;
  }

  protected void unbindViews(T target) {
    target.mEtLoginName = null;
    target.mEtPasswd = null;
    clearButton.setOnClickListener(null);
    target.mIbtnClear = null;
    target.mCbShowPasswd = null;
    submitButton.setOnClickListener(null);
    target.mBtnSubmit = null;
    forgetPasswordView.setOnClickListener(null);
    registerView.setOnClickListener(null);
  }
}
