/*
 * Click listener for the llyt_yhpj row that forwards each accepted click to toYhpj, with the
 * debouncing base class dropping rapid repeat taps.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserSettingActivity$$ViewBinder$3 extends DebouncingOnClickListener {
  final UserSettingActivity$$ViewBinder binder;

  final UserSettingActivity activity;

  UserSettingActivity$$ViewBinder$3(UserSettingActivity$$ViewBinder binder, UserSettingActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Opens the market listing for this app, or shows a toast if no app can handle it.
    this.activity.toYhpj();
  }
}
