/*
 * Undoes what bind set up. The seven clicked views are stored in package fields while binding, and
 * unbind clears the activity's three text fields and removes every listener.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.view.View;

import butterknife.Unbinder;

public class UserSettingActivity$$ViewBinder$InnerUnbinder<T extends UserSettingActivity> implements Unbinder {
  /**
   * Set by bind as soon as the view is found, so this and the other six view fields must be
   * non-null before unbindViews runs.
   */
  View backView;

  View logoutView;

  View yhpjView;

  View passUpdateView;

  View cjwtView;

  View ysaqView;

  View gywmView;

  /**
   * Dropped after unbinding so this object no longer holds the activity.
   */
  private T target;

  protected UserSettingActivity$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    // A null target means unbind already ran, so a second call throws instead of touching the
    // views again.
    if (this.target != null) {
      unbindViews(this.target);
      this.target = null;
    } else {
      throw new IllegalStateException("Bindings already cleared.");
    }
  }

  protected void unbindViews(T activity) {
    activity.titleView = null;
    activity.tv_user_setting_phone = null;
    activity.tv_newversion = null;
    this.backView.setOnClickListener((View.OnClickListener)null);
    this.logoutView.setOnClickListener((View.OnClickListener)null);
    this.yhpjView.setOnClickListener((View.OnClickListener)null);
    this.passUpdateView.setOnClickListener((View.OnClickListener)null);
    this.cjwtView.setOnClickListener((View.OnClickListener)null);
    this.ysaqView.setOnClickListener((View.OnClickListener)null);
    this.gywmView.setOnClickListener((View.OnClickListener)null);
  }
}
