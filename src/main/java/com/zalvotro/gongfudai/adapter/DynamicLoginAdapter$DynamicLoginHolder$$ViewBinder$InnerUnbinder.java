package com.zalvotro.gongfudai.adapter;

import butterknife.Unbinder;

public class DynamicLoginAdapter$DynamicLoginHolder$$ViewBinder$InnerUnbinder<T extends DynamicLoginAdapter$DynamicLoginHolder> implements Unbinder {
  private T target;

  protected DynamicLoginAdapter$DynamicLoginHolder$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);
    target = null;
  }

  protected void unbindViews(T target) {
    target.network_image_view = null;
  }
}
