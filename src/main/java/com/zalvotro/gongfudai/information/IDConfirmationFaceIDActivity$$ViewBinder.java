/*
 * Binds the activity's views by id. bind looks up each required view in source, casts the title
 * and the three step labels to their field types, and stores the three step views as plain View
 * values. It also gives the back button a debouncing click listener that calls goBack. The back
 * view is kept on the unbinder from createUnbinder, which bind returns to the caller.
 */
package com.zalvotro.gongfudai.information;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.zalvotro.gongfudai.R;

public class IDConfirmationFaceIDActivity$$ViewBinder<T extends IDConfirmationFaceIDActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the back view can be stored on it below.
    IDConfirmationFaceIDActivity$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string goes into the error message: a missing id makes findRequiredView
    // throw here instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.tvtitle, "field 'tvtitle'");
    target.tvtitle = finder.castView(view, R.id.tvtitle, "field 'tvtitle'");
    view = finder.findRequiredView(source, R.id.rbtn_stp1, "field 'rbtn_stp1'");
    target.rbtn_stp1 = finder.castView(view, R.id.rbtn_stp1, "field 'rbtn_stp1'");
    view = finder.findRequiredView(source, R.id.rbtn_stp2, "field 'rbtn_stp2'");
    target.rbtn_stp2 = finder.castView(view, R.id.rbtn_stp2, "field 'rbtn_stp2'");
    view = finder.findRequiredView(source, R.id.rbtn_stp3, "field 'rbtn_stp3'");
    target.rbtn_stp3 = finder.castView(view, R.id.rbtn_stp3, "field 'rbtn_stp3'");
    view = finder.findRequiredView(source, R.id.view_idconfirmation_step1, "field 'view_idconfirmation_step1'");
    // The step views are plain View fields, so no cast is needed.
    target.view_idconfirmation_step1 = view;
    view = finder.findRequiredView(source, R.id.view_idconfirmation_step2, "field 'view_idconfirmation_step2'");
    target.view_idconfirmation_step2 = view;
    view = finder.findRequiredView(source, R.id.view_idconfirmation_step3, "field 'view_idconfirmation_step3'");
    target.view_idconfirmation_step3 = view;
    view = finder.findRequiredView(source, R.id.ibtn_back, "method 'goBack'");
    unbinder.backView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls goBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    return unbinder;
  }

  /**
   * Protected, so a subclass can override it to return its own unbinder.
   */
  protected IDConfirmationFaceIDActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new IDConfirmationFaceIDActivity$$ViewBinder$InnerUnbinder<T>(target);
  }
}
