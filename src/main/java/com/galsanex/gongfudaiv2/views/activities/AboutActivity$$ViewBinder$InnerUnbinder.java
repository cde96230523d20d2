/*
 * Undoes AboutActivity$$ViewBinder.bind: it nulls tv_version and removes the listeners from the
 * two click views that bind stored here. unbind works once, because target is nulled afterwards
 * and a second call throws.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.view.View;

import butterknife.Unbinder;

public class AboutActivity$$ViewBinder$InnerUnbinder<T extends AboutActivity> implements Unbinder {
  private T target;

  View checkUpdateView;
  View backView;

  protected AboutActivity$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    releaseViews(target);
    target = null;
  }

  protected void releaseViews(T target) {
    target.tv_version = null;
    checkUpdateView.setOnClickListener(null);
    backView.setOnClickListener(null);
  }
}
