/*
 * Keeps the bound activity and its three clickable views so that unbind can null the title field
 * and remove their click listeners. The binder fills the view fields after construction. Unbinding
 * works only once, because target is nulled afterwards and a second call throws.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.view.View;

import butterknife.Unbinder;

public class UserPassUpdateActivity$$ViewBinder$InnerUnbinder<T extends UserPassUpdateActivity> implements Unbinder {
  private T target;

  View backButton;

  View loginUpdateLayout;

  View gestureUpdateLayout;

  protected UserPassUpdateActivity$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);
    target = null;
  }

  protected void unbindViews(T target) {
    target.tvTitle = null;

    backButton.setOnClickListener(null);
    loginUpdateLayout.setOnClickListener(null);
    gestureUpdateLayout.setOnClickListener(null);
  }
}
