/*
 * Click listener for the llyt_ysaq row that forwards each accepted click to toYsaq, which opens
 * the shared web-page activity; rapid repeat taps are dropped.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserSettingActivity$$ViewBinder$6 extends DebouncingOnClickListener {
  final UserSettingActivity$$ViewBinder binder;

  final UserSettingActivity activity;

  UserSettingActivity$$ViewBinder$6(UserSettingActivity$$ViewBinder binder, UserSettingActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Starts GFDCordovaCommonActivity with a different page address and title than toCjwt.
    this.activity.toYsaq();
  }
}
