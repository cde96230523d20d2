package com.zalvotro.gongfudai.adapter;

import butterknife.Unbinder;

public class InfoSuppAdapter$InfoSuppHolder$$ViewBinder$InnerUnbinder<T extends InfoSuppAdapter.InfoSuppHolder> implements Unbinder {
  private T target;

  protected InfoSuppAdapter$InfoSuppHolder$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);
    target = null;
  }

  protected void unbindViews(T target) {
    target.tv_list_item = null;
    target.iv_list_item = null;
    target.iv_list_item_bg = null;
    target.iv_list_item_succ = null;
    target.iv_list_item_error = null;
    target.rlyt_list_item = null;
  }
}
