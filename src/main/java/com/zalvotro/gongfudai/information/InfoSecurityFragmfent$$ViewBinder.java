package com.zalvotro.gongfudai.information;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Butter Knife binder for the fragment. The numeric ids must match the R.id values in its
 * annotations.
 */
public class InfoSecurityFragmfent$$ViewBinder<T extends InfoSecurityFragmfent> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InfoSecurityFragmfent$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131689806, "field 'tv_info_subtitle'");
    target.tv_info_subtitle = finder.castView(view, 2131689806, "field 'tv_info_subtitle'");
    view = finder.findRequiredView(source, 2131689807, "field 'tv_info_content'");
    target.tv_info_content = finder.castView(view, 2131689807, "field 'tv_info_content'");
    // This view is bound only for its click. Debouncing drops fast repeat taps on the confirm
    // button.
    view = finder.findRequiredView(source, 2131689808, "method 'btnQrsq'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnQrsq();
      }
    });
    return unbinder;
  }

  protected InfoSecurityFragmfent$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new InfoSecurityFragmfent$$ViewBinder$InnerUnbinder<T>(target);
  }
}
