/*
 * Click listener for the logout button that forwards each accepted click to the activity's logout,
 * which asks for confirmation before anything else happens.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserSettingActivity$$ViewBinder$2 extends DebouncingOnClickListener {
  final UserSettingActivity$$ViewBinder binder;

  final UserSettingActivity activity;

  UserSettingActivity$$ViewBinder$2(UserSettingActivity$$ViewBinder binder, UserSettingActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Only shows the confirmation dialog; nothing is changed until the user answers it.
    this.activity.logout();
  }
}
