package com.zalvotro.gongfudai.cordova;

import android.view.View;

import butterknife.Unbinder;

public class GFDCordovaCommonActivity$$ViewBinder$InnerUnbinder<T extends GFDCordovaCommonActivity> implements Unbinder {
  private T target;

  View refreshView;

  View backView;

  protected GFDCordovaCommonActivity$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);
    target = null;
  }

  protected void unbindViews(T target) {
    target.tvtitle = null;
    target.ibtnRefresh = null;
    target.probar_loading = null;

    refreshView.setOnClickListener(null);
    backView.setOnClickListener(null);
  }
}
