/*
 * Click listener for the back button that forwards each accepted click to the activity's goBack,
 * while the debouncing base class drops rapid repeat taps.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserSettingActivity$$ViewBinder$1 extends DebouncingOnClickListener {
  final UserSettingActivity$$ViewBinder binder;

  final UserSettingActivity activity;

  UserSettingActivity$$ViewBinder$1(UserSettingActivity$$ViewBinder binder, UserSettingActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Closes the settings screen by calling finish on the activity.
    this.activity.goBack();
  }
}
