/*
 * Routes a debounced click on the start-register text to quickRegister on the bound login
 * activity, which the constructor stores together with the binder.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginActivity$$ViewBinder$4 extends DebouncingOnClickListener {
  final LoginActivity$$ViewBinder binder;

  final LoginActivity activity;

  LoginActivity$$ViewBinder$4(LoginActivity$$ViewBinder binder, LoginActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.quickRegister();
  }
}
