/*
 * Looks up each view of the password-change layout in source, casts it into the activity's fields,
 * and wires the submit and back buttons to the activity's onSubmit and goBack methods. The
 * unbinder is created first so the two clickable views can be stored on it while binding. It is
 * then returned as the handle that later removes those listeners and clears the fields.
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

public class UserNewPwdActivity$$ViewBinder<T extends UserNewPwdActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is protected so a subclass can supply its own unbinder type.
    UserNewPwdActivity$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is not found in
    // source, so every id used here must exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleView'");
    target.titleView = (TextView) finder.castView(view, R.id.tv_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.et_original_pass, "field 'et_original_pass'");
    target.et_original_pass = (EditText) finder.castView(view, R.id.et_original_pass, "field 'et_original_pass'");
    view = finder.findRequiredView(source, R.id.et_pass_new, "field 'et_pass_new'");
    target.et_pass_new = (EditText) finder.castView(view, R.id.et_pass_new, "field 'et_pass_new'");
    view = finder.findRequiredView(source, R.id.et_pass_new_verify, "field 'et_pass_new_verify'");
    target.et_pass_new_verify = (EditText) finder.castView(view, R.id.et_pass_new_verify, "field 'et_pass_new_verify'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onSubmit'");
    target.btn_submit = (Button) finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
    // The same view fills the btn_submit field and is recorded on the unbinder so its listener can
    // be removed.
    unbinder.submitView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap does not call
    // onSubmit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSubmit();
      }
    });
    // The back button is bound only to a method, so no activity field receives it.
    view = finder.findRequiredView(source, R.id.ibtn_back, "method 'goBack'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goBack();
      }
    });
    return unbinder;
  }

  protected UserNewPwdActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new UserNewPwdActivity$$ViewBinder$InnerUnbinder<>(target);
  }
}
