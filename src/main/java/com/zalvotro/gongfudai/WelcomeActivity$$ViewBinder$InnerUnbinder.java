package com.zalvotro.gongfudai;

import butterknife.Unbinder;

public class WelcomeActivity$$ViewBinder$InnerUnbinder<T extends WelcomeActivity> implements Unbinder {
  private T target;

  protected WelcomeActivity$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);
    target = null;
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
