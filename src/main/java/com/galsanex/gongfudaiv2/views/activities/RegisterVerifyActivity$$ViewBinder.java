/*
 * Binds RegisterVerifyActivity's layout. It stores the phone text, code input, send button and
 * submit button in the activity's fields. It wires send, submit and back to sendCode, onSubmit and
 * goBack. Each clicked view is also kept on the unbinder, so unbind can clear its listener.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galsanex.gongfudai.R;

public class RegisterVerifyActivity$$ViewBinder<T extends RegisterVerifyActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    RegisterVerifyActivity$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each required lookup fails at bind time if the id is absent. castView fails if the view is
    // not the field's type, and the text names the field in that error.
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = (TextView) finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.et_verify, "field 'et_verify'");
    target.et_verify = (EditText) finder.castView(view, R.id.et_verify, "field 'et_verify'");
    view = finder.findRequiredView(source, R.id.btn_send_code, "field 'btn_send_code' and method 'sendCode'");
    // The send button is both a field and a click target, so one lookup feeds the cast, the
    // unbinder and the listener.
    target.btn_send_code = (Button) finder.castView(view, R.id.btn_send_code, "field 'btn_send_code'");
    unbinder.sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sendCode();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onSubmit'");
    target.btn_submit = (Button) finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
    unbinder.submitView = view;
    // Debouncing keeps a quick double tap on submit from calling onSubmit, and so register, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSubmit();
      }
    });
    view = finder.findRequiredView(source, R.id.ibtn_back, "method 'goBack'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goBack();
      }
    });
    return unbinder;
  }

  protected RegisterVerifyActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new RegisterVerifyActivity$$ViewBinder$InnerUnbinder<>(target);
  }
}
