/*
 * Binds UserPasswordResetActivity. bind finds the verification-code, new-password and
 * repeat-password inputs, the submit button and the title, and casts each into the activity's
 * fields. It then wires submit to onSubmit and the back button to goBack through debounced
 * listeners. Both clickable views are kept in the returned unbinder so that their listeners can
 * later be removed.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galsanex.gongfudai.R;

public class UserPasswordResetActivity$$ViewBinder<T extends UserPasswordResetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    UserPasswordResetActivity$$ViewBinder$InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_verify, "field 'et_verify'");
    target.et_verify = finder.castView(view, R.id.et_verify, "field 'et_verify'");
    view = finder.findRequiredView(source, R.id.et_pass_new, "field 'et_pass_new'");
    target.et_pass_new = finder.castView(view, R.id.et_pass_new, "field 'et_pass_new'");
    view = finder.findRequiredView(source, R.id.et_pass_new_verify, "field 'et_pass_new_verify'");
    target.et_pass_new_verify = finder.castView(view, R.id.et_pass_new_verify, "field 'et_pass_new_verify'");
    // The submit button is both a field and a click target, so the same view is cast into
    // btn_submit and also recorded in the unbinder.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onSubmit'");
    target.btn_submit = finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
    viewBinding.submitButton = view;
    view.setOnClickListener(new UserPasswordResetActivity$$ViewBinder$1(this, target));
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // The back button has no field of its own; only the unbinder holds a reference to it.
    view = finder.findRequiredView(source, R.id.ibtn_back, "method 'goBack'");
    viewBinding.backButton = view;
    view.setOnClickListener(new UserPasswordResetActivity$$ViewBinder$2(this, target));
    return viewBinding;
  }

  protected UserPasswordResetActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new UserPasswordResetActivity$$ViewBinder$InnerUnbinder<T>(target);
  }
}
