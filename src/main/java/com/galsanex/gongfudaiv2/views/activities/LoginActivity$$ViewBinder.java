/*
 * Wires the login layout to its activity. bind looks up each required view by id, casts it into
 * the matching activity field, and attaches click listeners that call back into the activity. Each
 * view that gets a listener is also stored on the returned unbinder, which later removes the
 * listener. createUnbinder is the one place the unbinder is built, so a subclass can supply its
 * own.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galsanex.gongfudai.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    LoginActivity$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the id is not in the layout, so every
    // view bound here must exist in activity_login.
    view = finder.findRequiredView(source, R.id.et_username, "field 'mEtLoginName'");
    target.mEtLoginName = finder.<EditText>castView(view, R.id.et_username, "field 'mEtLoginName'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPasswd'");
    target.mEtPasswd = finder.<EditText>castView(view, R.id.et_password, "field 'mEtPasswd'");
    view = finder.findRequiredView(source, R.id.ibtn_clear, "field 'mIbtnClear' and method 'clearPasswd'");
    target.mIbtnClear = finder.<ImageButton>castView(view, R.id.ibtn_clear, "field 'mIbtnClear'");
    unbinder.clearButton = view;
    view.setOnClickListener(new LoginActivity$$ViewBinder$1(this, target));
    view = finder.findRequiredView(source, R.id.cb_show_pass, "field 'mCbShowPasswd'");
    target.mCbShowPasswd = finder.<CheckBox>castView(view, R.id.cb_show_pass, "field 'mCbShowPasswd'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onSubmit'");
    target.mBtnSubmit = finder.<Button>castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
    unbinder.submitButton = view;
    view.setOnClickListener(new LoginActivity$$ViewBinder$2(this, target));
    // The forgot-password and register texts get only a listener and no field, so the activity
    // holds no reference to them.
    view = finder.findRequiredView(source, R.id.tv_forget_pass, "method 'forgetPsswd'");
    unbinder.forgetPasswordView = view;
    view.setOnClickListener(new LoginActivity$$ViewBinder$3(this, target));
    view = finder.findRequiredView(source, R.id.tv_start_register, "method 'quickRegister'");
    unbinder.registerView = view;
    view.setOnClickListener(new LoginActivity$$ViewBinder$4(this, target));
    return unbinder;
  }

  protected LoginActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new LoginActivity$$ViewBinder$InnerUnbinder<T>(target);
  }
}
