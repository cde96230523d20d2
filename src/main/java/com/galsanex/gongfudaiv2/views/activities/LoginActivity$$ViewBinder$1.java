/*
 * Routes a debounced click on the password clear button to the bound login activity's clearPasswd,
 * keeping the binder and the activity it was created with.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginActivity$$ViewBinder$1 extends DebouncingOnClickListener {
  final LoginActivity$$ViewBinder binder;

  final LoginActivity activity;

  LoginActivity$$ViewBinder$1(LoginActivity$$ViewBinder binder, LoginActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clearPasswd();
  }
}
