/*
 * Undoes the bindings made for a GuideActivity: it keeps the activity and the raw start and skip
 * views, and one unbind call detaches both click listeners and nulls every bound field.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.view.View;

import butterknife.Unbinder;

public class GuideActivity$$ViewBinder$InnerUnbinder<T extends GuideActivity> implements Unbinder {
  private T target;

  View startView;

  View skipView;

  protected GuideActivity$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    // A second call fails here because target is nulled only after unbindViews finishes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);

    target = null;
  }

  protected void unbindViews(T target) {
    target.view_dot1 = null;
    target.view_dot2 = null;
    target.view_dot3 = null;

    startView.setOnClickListener(null);
    target.ibtn_start = null;
    skipView.setOnClickListener(null);
    target.ibtn_skip = null;

    target.mViewPager = null;
  }
}
