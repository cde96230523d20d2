/*
 * Binds CallCenterActivity's title view and click handlers. Each id is looked up in source,
 * tv_title is cast and assigned, and taps on the call-center row and the back button go to
 * callCenter and goBack. Both clickable views are stored on the returned unbinder.
 */
package com.zalvotro.gongfudai.cheats;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.zalvotro.gongfudai.R;

public class CallCenterActivity$$ViewBinder<T extends CallCenterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    CallCenterActivity$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the layout, and its error names the quoted
    // field or method.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.ll_callcenter, "method 'callCenter'");
    unbinder.callCenterView = view;
    // Debouncing keeps rapid repeat taps from each firing callCenter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callCenter();
      }
    });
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

  protected CallCenterActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new CallCenterActivity$$ViewBinder$InnerUnbinder<T>(target);
  }
}
