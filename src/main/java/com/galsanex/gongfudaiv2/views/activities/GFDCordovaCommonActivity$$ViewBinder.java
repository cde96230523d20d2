/*
 * Binds a GFDCordovaCommonActivity's title, refresh button and progress bar fields by view id, and
 * wires debounced clicks on the refresh and back buttons to onRefresh and goBack. Every view is
 * required, so a missing id fails during bind with the quoted field or method name in the message.
 * The clicked views are kept on the returned unbinder so that it can remove their listeners later.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galsanex.gongfudai.R;

public class GFDCordovaCommonActivity$$ViewBinder<T extends GFDCordovaCommonActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    GFDCordovaCommonActivity$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvtitle'");
    target.tvtitle = finder.castView(view, R.id.tv_title, "field 'tvtitle'");
    // The same view serves both as the ibtnRefresh field and as the click source for onRefresh.
    view = finder.findRequiredView(source, R.id.ibtn_operation, "field 'ibtnRefresh' and method 'onRefresh'");
    target.ibtnRefresh = finder.castView(view, R.id.ibtn_operation, "field 'ibtnRefresh'");
    unbinder.refreshButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onRefresh();
      }
    });
    view = finder.findRequiredView(source, R.id.probar_loading, "field 'probar_loading'");
    target.probar_loading = finder.castView(view, R.id.probar_loading, "field 'probar_loading'");
    // The back button is used only for its click and is not stored in any activity field.
    view = finder.findRequiredView(source, R.id.ibtn_back, "method 'goBack'");
    unbinder.backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.goBack();
      }
    });
    return unbinder;
  }

  /**
   * Hook that lets subclasses supply their own unbinder type.
   */
  protected GFDCordovaCommonActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new GFDCordovaCommonActivity$$ViewBinder$InnerUnbinder<T>(target);
  }
}
