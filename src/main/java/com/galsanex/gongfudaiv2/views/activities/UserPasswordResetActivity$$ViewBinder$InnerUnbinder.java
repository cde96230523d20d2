/*
 * Unbinder for the reset screen. It keeps the activity plus the submit and back views, and unbind
 * nulls the five bound widget fields and removes both click listeners. A second unbind call
 * throws, because the first one nulls the target.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.view.View;

import butterknife.Unbinder;

public class UserPasswordResetActivity$$ViewBinder$InnerUnbinder<T extends UserPasswordResetActivity> implements Unbinder {
  private T target;

  View submitButton;

  View backButton;

  protected UserPasswordResetActivity$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);
    target = null;
  }

  protected void unbindViews(T target) {
    target.et_verify = null;
    target.et_pass_new = null;
    target.et_pass_new_verify = null;

    submitButton.setOnClickListener(null);
    target.btn_submit = null;
    target.tv_title = null;

    backButton.setOnClickListener(null);
  }
}
