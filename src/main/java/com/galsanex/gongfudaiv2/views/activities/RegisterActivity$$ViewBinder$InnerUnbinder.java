/*
 * Undoes the register screen's bindings: unbind nulls the activity's view fields and removes the
 * click listeners from the three views the binder stored here. It works once only; a second call
 * throws because target is cleared after the first.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.view.View;

import butterknife.Unbinder;

public class RegisterActivity$$ViewBinder$InnerUnbinder<T extends RegisterActivity> implements Unbinder {
  View agreementView;

  View clearView;

  private T target;

  View submitView;

  protected RegisterActivity$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    if (this.target == null)
      throw new IllegalStateException("Bindings already cleared."); 
    unbindViews(this.target);
    this.target = null;
  }

  protected void unbindViews(T target) {
    target.checkBox = null;
    this.clearView.setOnClickListener(null);
    target.ibtnClear = null;
    target.etpassword = null;
    target.etUserName = null;
    this.submitView.setOnClickListener(null);
    target.btn_submit = null;
    target.checkbox_agree = null;
    this.agreementView.setOnClickListener(null);
  }
}
