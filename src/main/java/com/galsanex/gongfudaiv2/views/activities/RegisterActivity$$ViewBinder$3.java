/*
 * Click listener for the terms link; each debounced tap calls showYhxy, which opens
 * GFDCordovaCommonActivity with the terms page URL and title.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterActivity$$ViewBinder$3 extends DebouncingOnClickListener {
  final RegisterActivity$$ViewBinder binder;

  final RegisterActivity activity;

  RegisterActivity$$ViewBinder$3(RegisterActivity$$ViewBinder binder, RegisterActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.showYhxy();
  }
}
