/*
 * Click listener that the view binder attaches to the login-password row; each click that passes
 * the base class's repeat-click filter calls loginPassUpdate, which opens the new-password screen
 * for a result.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserPassUpdateActivity$$ViewBinder$2 extends DebouncingOnClickListener {
  final UserPassUpdateActivity$$ViewBinder binder;

  final UserPassUpdateActivity target;

  UserPassUpdateActivity$$ViewBinder$2(UserPassUpdateActivity$$ViewBinder binder,
      UserPassUpdateActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.loginPassUpdate();
  }
}
