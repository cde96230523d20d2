package com.zalvotro.gongfudai.information;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Butter Knife binder for the fragment. The numeric ids must match the R.id values in its
 * annotations.
 */
public class InfoSecurityFragmfent$$ViewBinder implements ViewBinder<InfoSecurityFragmfent> {
  @Override
  public void bind(final Finder finder, final InfoSecurityFragmfent target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689806, "field 'tv_info_subtitle'");
    target.tv_info_subtitle = finder.castView(view, 2131689806, "field 'tv_info_subtitle'");
    view = finder.findRequiredView(source, 2131689807, "field 'tv_info_content'");
    target.tv_info_content = finder.castView(view, 2131689807, "field 'tv_info_content'");
    // This view is bound only for its click. Debouncing drops fast repeat taps on the confirm
    // button.
    view = finder.findRequiredView(source, 2131689808, "method 'btnQrsq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnQrsq();
      }
    });
  }

  @Override
  public void unbind(InfoSecurityFragmfent target) {
    target.tv_info_subtitle = null;
    target.tv_info_content = null;
  }
}
