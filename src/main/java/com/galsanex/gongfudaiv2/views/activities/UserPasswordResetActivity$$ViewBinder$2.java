/*
 * Click listener that the view binder attaches to the back button of the reset screen; each click
 * that passes the base class's repeat-click filter calls goBack, closing the screen.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserPasswordResetActivity$$ViewBinder$2 extends DebouncingOnClickListener {
  final UserPasswordResetActivity$$ViewBinder binder;

  final UserPasswordResetActivity target;

  UserPasswordResetActivity$$ViewBinder$2(UserPasswordResetActivity$$ViewBinder binder,
      UserPasswordResetActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.goBack();
  }
}
