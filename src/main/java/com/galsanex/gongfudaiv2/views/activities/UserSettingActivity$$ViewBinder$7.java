/*
 * Click listener for the llyt_gywm row that forwards each accepted click to toGywm, which starts
 * AboutActivity, while the debouncing base class drops rapid repeat taps.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserSettingActivity$$ViewBinder$7 extends DebouncingOnClickListener {
  final UserSettingActivity$$ViewBinder binder;

  final UserSettingActivity activity;

  UserSettingActivity$$ViewBinder$7(UserSettingActivity$$ViewBinder binder, UserSettingActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Starts AboutActivity from the settings screen.
    this.activity.toGywm();
  }
}
