/*
 * Click listener that the view binder attaches to the submit button; each click that passes its
 * base class's repeat-click filter calls onSubmit, which validates the inputs before any reset
 * request.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserPasswordResetActivity$$ViewBinder$1 extends DebouncingOnClickListener {
  final UserPasswordResetActivity$$ViewBinder binder;

  final UserPasswordResetActivity target;

  UserPasswordResetActivity$$ViewBinder$1(UserPasswordResetActivity$$ViewBinder binder,
      UserPasswordResetActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onSubmit();
  }
}
