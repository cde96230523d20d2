/*
 * Binds RegisterActivity to its layout: bind looks up each required view by id in source through
 * the Finder, casts it into the matching activity field, and attaches debouncing click listeners
 * to the clear, next and terms views. Those three clicked views are also stored in an
 * InnerUnbinder so its unbind can later detach the listeners, and that unbinder is returned to the
 * caller. createUnbinder builds it before any lookup and can be overridden to supply an
 * InnerUnbinder subtype.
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

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    RegisterActivity$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    // The description strings only name the field or method in the Finder's error when a required
    // view is absent or has the wrong type.
    target.checkBox = (CheckBox)finder.castView(finder.findRequiredView(source, R.id.cb_show_pass, "field 'checkBox'"), R.id.cb_show_pass, "field 'checkBox'");
    View view = finder.findRequiredView(source, R.id.ibtn_clear, "field 'ibtnClear' and method 'onClearPass'");
    target.ibtnClear = (ImageButton)finder.castView(view, R.id.ibtn_clear, "field 'ibtnClear'");
    unbinder.clearView = view;
    view.setOnClickListener(new RegisterActivity$$ViewBinder$1(this, target));
    target.etpassword = (EditText)finder.castView(finder.findRequiredView(source, R.id.et_password, "field 'etpassword'"), R.id.et_password, "field 'etpassword'");
    target.etUserName = (EditText)finder.castView(finder.findRequiredView(source, R.id.et_username, "field 'etUserName'"), R.id.et_username, "field 'etUserName'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btn_submit' and method 'onSubmit'");
    target.btn_submit = (Button)finder.castView(view, R.id.btn_next, "field 'btn_submit'");
    unbinder.submitView = view;
    view.setOnClickListener(new RegisterActivity$$ViewBinder$2(this, target));
    target.checkbox_agree = (CheckBox)finder.castView(finder.findRequiredView(source, R.id.checkbox_agree, "field 'checkbox_agree'"), R.id.checkbox_agree, "field 'checkbox_agree'");
    // tv_yhxy has no field, only a click handler, so it is kept solely for unbinding.
    View agreementView = finder.findRequiredView(source, R.id.tv_yhxy, "method 'showYhxy'");
    unbinder.agreementView = agreementView;
    agreementView.setOnClickListener(new RegisterActivity$$ViewBinder$3(this, target));
    return unbinder;
  }

  protected RegisterActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new RegisterActivity$$ViewBinder$InnerUnbinder<>(target);
  }
}
