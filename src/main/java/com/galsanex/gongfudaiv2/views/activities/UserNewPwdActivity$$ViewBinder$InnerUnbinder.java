/*
 * Holds the activity and its two clickable views, and on unbind clears the activity's view fields
 * and removes both click listeners, so the activity no longer references its views.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.view.View;

import butterknife.Unbinder;

/**
 * Simple convenience class that houses the logic {@link Unbinder} instances must execute when
 * unbinding from targets.
 */
public class UserNewPwdActivity$$ViewBinder$InnerUnbinder<T extends UserNewPwdActivity> implements Unbinder {
  private T target;

  View submitView;
  View backView;

  protected UserNewPwdActivity$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    releaseViews(target);
    // Clearing target makes a second unbind throw instead of releasing views twice.
    target = null;
  }

  protected void releaseViews(T target) {
    target.titleView = null;
    target.et_original_pass = null;
    target.et_pass_new = null;
    target.et_pass_new_verify = null;
    // submitView and backView must have been set by the binder before unbind, or these calls throw
    // NullPointerException.
    submitView.setOnClickListener(null);
    target.btn_submit = null;
    backView.setOnClickListener(null);
  }
}
