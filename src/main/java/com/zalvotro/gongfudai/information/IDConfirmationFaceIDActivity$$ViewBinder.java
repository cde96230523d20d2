package com.zalvotro.gongfudai.information;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class IDConfirmationFaceIDActivity$$ViewBinder<T extends IDConfirmationFaceIDActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    IDConfirmationFaceIDActivity$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the view is absent, so the layout must contain every bound view.
    view = finder.findRequiredView(source, 2131689633, "field 'tvtitle'");
    target.tvtitle = finder.castView(view, 2131689633, "field 'tvtitle'");
    view = finder.findRequiredView(source, 2131689646, "field 'rbtn_stp1'");
    target.rbtn_stp1 = finder.castView(view, 2131689646, "field 'rbtn_stp1'");
    view = finder.findRequiredView(source, 2131689649, "field 'rbtn_stp2'");
    target.rbtn_stp2 = finder.castView(view, 2131689649, "field 'rbtn_stp2'");
    view = finder.findRequiredView(source, 2131689652, "field 'rbtn_stp3'");
    target.rbtn_stp3 = finder.castView(view, 2131689652, "field 'rbtn_stp3'");
    view = finder.findRequiredView(source, 2131689647, "field 'view_idconfirmation_step1'");
    target.view_idconfirmation_step1 = view;
    view = finder.findRequiredView(source, 2131689650, "field 'view_idconfirmation_step2'");
    target.view_idconfirmation_step2 = view;
    view = finder.findRequiredView(source, 2131689653, "field 'view_idconfirmation_step3'");
    target.view_idconfirmation_step3 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not call goBack twice.
    view = finder.findRequiredView(source, 2131689672, "method 'goBack'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    return unbinder;
  }

  protected IDConfirmationFaceIDActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new IDConfirmationFaceIDActivity$$ViewBinder$InnerUnbinder<T>(target);
  }
}
