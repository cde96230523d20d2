/*
 * Clears the seven view references that WelcomeActivity$$ViewBinder stored on a WelcomeActivity,
 * so the activity stops holding its views once unbinding is done.
 */
package com.galsanex.gongfudaiv2.views.activities;

import butterknife.Unbinder;

public class WelcomeActivity$$ViewBinder$InnerUnbinder<T extends WelcomeActivity> implements Unbinder {
  private T target;

  protected WelcomeActivity$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    // The first call nulls target, so any second call fails here instead of touching the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);

    this.target = null;
  }

  protected void unbindViews(T target) {
    target.llayt_title = null;
    target.welcome_imageview = null;
    target.welcome_imageview_mask = null;
    target.welcome_imageview2 = null;
    target.welcome_imageview_mask2 = null;
    target.welcome_imageview3 = null;
    target.welcome_imageview_mask3 = null;
  }
}
