/*
 * Binds GFDCordovaCommonActivity's title, refresh button and loading spinner by id from source. It
 * attaches debounced click listeners so that the refresh and back buttons call onRefresh and
 * goBack. Both clickable views are stored on the returned unbinder, and the refresh button is also
 * assigned to the target's ibtnRefresh field.
 */
package com.zalvotro.gongfudai.cordova;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.zalvotro.gongfudai.R;

public class GFDCordovaCommonActivity$$ViewBinder<T extends GFDCordovaCommonActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    GFDCordovaCommonActivity$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvtitle'");
    target.tvtitle = finder.castView(view, R.id.tv_title, "field 'tvtitle'");
    // The refresh button is both a field and a click source, so one lookup feeds the unbinder, the
    // cast field and the listener. The description names both for the missing-id error.
    view = finder.findRequiredView(source, R.id.ibtn_refresh, "field 'ibtnRefresh' and method 'onRefresh'");
    unbinder.refreshView = view;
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
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    return unbinder;
  }

  protected GFDCordovaCommonActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new GFDCordovaCommonActivity$$ViewBinder$InnerUnbinder<T>(target);
  }
}
