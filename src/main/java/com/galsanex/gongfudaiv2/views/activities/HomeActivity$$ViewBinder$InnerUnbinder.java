/*
 * Releases what the binder attached to a HomeActivity. unbind nulls each bound view field on the
 * target and removes the click listeners from the three button views that the binder stored in
 * this object's package fields.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.view.View;

import butterknife.Unbinder;

public class HomeActivity$$ViewBinder$InnerUnbinder<T extends HomeActivity> implements Unbinder {
  private T target;

  View newsView;

  View settingView;

  View notificationView;

  protected HomeActivity$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    // The target is nulled at the end of the first unbind, so a second call throws instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);

    target = null;
  }

  protected void unbindViews(T target) {
    target.probar_loading = null;
    newsView.setOnClickListener(null);
    target.ibtn_news = null;
    target.viewHasnew = null;
    target.tv_title = null;
    settingView.setOnClickListener(null);
    target.ibtn_setting = null;
    notificationView.setOnClickListener(null);
    target.ibtn_notification = null;
    target.view_newversion_setting = null;
    target.view_newversion = null;
    target.rg_home = null;
    target.rbtn_sq = null;
    target.rbtn_my = null;
    target.rbtn_mj = null;
  }
}
