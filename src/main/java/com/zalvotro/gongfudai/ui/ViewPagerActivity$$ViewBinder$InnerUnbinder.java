/*
 * Releases the view references and the back click listener bound to a ViewPagerActivity. unbind
 * works once and throws on a second call, because target is cleared after the first.
 */
package com.zalvotro.gongfudai.ui;

import android.view.View;

import butterknife.Unbinder;

public class ViewPagerActivity$$ViewBinder$InnerUnbinder<T extends ViewPagerActivity> implements Unbinder {
  private T target;

  View backView;

  protected ViewPagerActivity$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);
    target = null;
  }

  protected void unbindViews(T target) {
    target.mViewPager = null;
    target.tv_title = null;

    // backView must be assigned before unbind, since it is used here without a null check.
    backView.setOnClickListener(null);
  }
}
