/*
 * Click listener that the view binder attaches to the back button; each click that passes its base
 * class's repeat-click filter calls goBack on the bound activity.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserPassUpdateActivity$$ViewBinder$1 extends DebouncingOnClickListener {
  final UserPassUpdateActivity$$ViewBinder binder;

  final UserPassUpdateActivity target;

  UserPassUpdateActivity$$ViewBinder$1(UserPassUpdateActivity$$ViewBinder binder,
      UserPassUpdateActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.goBack();
  }
}
