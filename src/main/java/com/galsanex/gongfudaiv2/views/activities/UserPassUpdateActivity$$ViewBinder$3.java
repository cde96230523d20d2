/*
 * Click listener that the view binder attaches to the gesture row; each click that passes the base
 * class's repeat-click filter calls gesturePassUpdate, which opens the gesture-lock edit screen
 * for a result.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserPassUpdateActivity$$ViewBinder$3 extends DebouncingOnClickListener {
  final UserPassUpdateActivity$$ViewBinder binder;

  final UserPassUpdateActivity target;

  UserPassUpdateActivity$$ViewBinder$3(UserPassUpdateActivity$$ViewBinder binder,
      UserPassUpdateActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.gesturePassUpdate();
  }
}
