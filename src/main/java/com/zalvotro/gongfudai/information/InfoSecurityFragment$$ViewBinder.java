/*
 * bind finds the subtitle and content text views and stores them in the fragment. It then wires
 * the confirm button to btnQrsq and records that button in the unbinder it returns. The caller
 * must keep that unbinder and call unbind once, which nulls the two fields and removes the
 * listener.
 */
package com.zalvotro.gongfudai.information;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.zalvotro.gongfudai.R;

/**
 * Butter Knife binder for the fragment. The ids must match the R.id values in its annotations.
 */
public class InfoSecurityFragment$$ViewBinder<T extends InfoSecurityFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InfoSecurityFragment$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A layout lacking either id fails here with the given description instead of leaving a null
    // field behind.
    view = finder.findRequiredView(source, R.id.tv_info_subtitle, "field 'tv_info_subtitle'");
    target.tv_info_subtitle = finder.castView(view, R.id.tv_info_subtitle, "field 'tv_info_subtitle'");
    view = finder.findRequiredView(source, R.id.tv_info_content, "field 'tv_info_content'");
    target.tv_info_content = finder.castView(view, R.id.tv_info_content, "field 'tv_info_content'");
    // This view is bound only for its click. Debouncing drops fast repeat taps on the confirm
    // button.
    view = finder.findRequiredView(source, R.id.btn_qrsq, "method 'btnQrsq'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnQrsq();
      }
    });
    return unbinder;
  }

  /**
   * bind records the confirm button in whatever this returns, so an override must return an
   * unbinder that still clears that listener.
   */
  protected InfoSecurityFragment$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new InfoSecurityFragment$$ViewBinder$InnerUnbinder<T>(target);
  }
}
