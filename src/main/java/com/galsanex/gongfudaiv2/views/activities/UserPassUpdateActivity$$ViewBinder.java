/*
 * Binds the views of UserPassUpdateActivity. bind looks up the title text view and three clickable
 * views in the source and stores the title in the activity. It records each clickable view in a
 * new unbinder and gives it a listener that calls the matching activity method, and the returned
 * unbinder later reverses this.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galsanex.gongfudai.R;

public class UserPassUpdateActivity$$ViewBinder<T extends UserPassUpdateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    UserPassUpdateActivity$$ViewBinder$InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the layout lacks the id, so every
    // view bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ibtn_back, "method 'goBack'");
    viewBinding.backButton = view;
    view.setOnClickListener(new UserPassUpdateActivity$$ViewBinder$1(this, target));
    view = finder.findRequiredView(source, R.id.llyt_login_update, "method 'loginPassUpdate'");
    viewBinding.loginUpdateLayout = view;
    view.setOnClickListener(new UserPassUpdateActivity$$ViewBinder$2(this, target));
    view = finder.findRequiredView(source, R.id.llyt_gesture_update, "method 'gesturePassUpdate'");
    viewBinding.gestureUpdateLayout = view;
    view.setOnClickListener(new UserPassUpdateActivity$$ViewBinder$3(this, target));
    return viewBinding;
  }

  /**
   * Builds the unbinder while the clickable-view fields are still unset; bind fills them in as it
   * finds each view.
   */
  protected UserPassUpdateActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new UserPassUpdateActivity$$ViewBinder$InnerUnbinder<T>(target);
  }
}
