/*
 * Click listener that calls the activity's toLogin() when its bound view is tapped; the
 * DebouncingOnClickListener base ignores a tap arriving right after an earlier one.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginRegisterActivity$$ViewBinder$2 extends DebouncingOnClickListener {
  final LoginRegisterActivity$$ViewBinder binder;
  final LoginRegisterActivity activity;

  LoginRegisterActivity$$ViewBinder$2(LoginRegisterActivity$$ViewBinder binder, LoginRegisterActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.toLogin();
  }
}
