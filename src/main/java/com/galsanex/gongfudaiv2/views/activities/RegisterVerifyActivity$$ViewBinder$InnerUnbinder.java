/*
 * Undoes RegisterVerifyActivity$$ViewBinder.bind: it nulls the four bound view fields on the
 * activity and removes the listeners from the three click views that bind stored here. Target is
 * cleared after release, so a second unbind throws instead of touching the views again.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.view.View;

import butterknife.Unbinder;

public class RegisterVerifyActivity$$ViewBinder$InnerUnbinder<T extends RegisterVerifyActivity> implements Unbinder {
  private T target;

  View sendCodeView;
  View submitView;
  View backView;

  protected RegisterVerifyActivity$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    releaseViews(target);
    target = null;
  }

  protected void releaseViews(T target) {
    target.tv_phone = null;
    target.et_verify = null;
    sendCodeView.setOnClickListener(null);
    target.btn_send_code = null;
    submitView.setOnClickListener(null);
    target.btn_submit = null;
    backView.setOnClickListener(null);
  }
}
