package com.zalvotro.gongfudai.cheats;

import android.view.View;

import butterknife.Unbinder;

public class CallCenterActivity$$ViewBinder$InnerUnbinder<T extends CallCenterActivity> implements Unbinder {
  private T target;

  View callCenterView;

  View backView;

  protected CallCenterActivity$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);
    target = null;
  }

  protected void unbindViews(T target) {
    target.tv_title = null;

    callCenterView.setOnClickListener(null);
    backView.setOnClickListener(null);
  }
}
