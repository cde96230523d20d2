package com.zalvotro.gongfudai.cheats;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.zalvotro.gongfudai.R;

/**
 * Binds views by id and wires the clicks. findRequiredView throws when a view is absent, naming
 * the field or method.
 */
public class CallCenterActivity$$ViewBinder implements ViewBinder<CallCenterActivity> {
  @Override
  public void bind(final Finder finder, final CallCenterActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.ll_callcenter, "method 'callCenter'");
    // Repeat taps that arrive before the next main-loop pass are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callCenter();
      }
    });
    view = finder.findRequiredView(source, R.id.ibtn_back, "method 'goBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind(CallCenterActivity target) {
    // Only the field is cleared; the click listeners stay on the views.
    target.tv_title = null;
  }
}
