/*
 * Click listener for the next button; each debounced tap calls onSubmit, which checks phone,
 * password and agreement before asking the presenter to validate the number.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterActivity$$ViewBinder$2 extends DebouncingOnClickListener {
  final RegisterActivity$$ViewBinder binder;

  final RegisterActivity activity;

  RegisterActivity$$ViewBinder$2(RegisterActivity$$ViewBinder binder, RegisterActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onSubmit();
  }
}
