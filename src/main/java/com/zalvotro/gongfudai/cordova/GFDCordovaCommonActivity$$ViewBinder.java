package com.zalvotro.gongfudai.cordova;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.zalvotro.gongfudai.R;

/**
 * Binds the title, refresh, spinner and back views. findRequiredView throws if any id is absent,
 * so every layout used here needs all four.
 */
public class GFDCordovaCommonActivity$$ViewBinder implements ViewBinder<GFDCordovaCommonActivity> {
  @Override
  public void bind(final Finder finder, final GFDCordovaCommonActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvtitle'");
    target.tvtitle = finder.castView(view, R.id.tv_title, "field 'tvtitle'");
    // One lookup serves both the field and the refresh click.
    view = finder.findRequiredView(source, R.id.ibtn_refresh, "field 'ibtnRefresh' and method 'onRefresh'");
    target.ibtnRefresh = finder.castView(view, R.id.ibtn_refresh, "field 'ibtnRefresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefresh();
      }
    });
    view = finder.findRequiredView(source, R.id.probar_loading, "field 'probar_loading'");
    target.probar_loading = finder.castView(view, R.id.probar_loading, "field 'probar_loading'");
    view = finder.findRequiredView(source, R.id.ibtn_back, "method 'goBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind(GFDCordovaCommonActivity target) {
    // Only the fields are cleared; the listeners remain on the views.
    target.tvtitle = null;
    target.ibtnRefresh = null;
    target.probar_loading = null;
  }
}
