package com.zalvotro.gongfudai.cheats;

import android.view.View;

import butterknife.Unbinder;

public class ListActivity$$ViewBinder$InnerUnbinder<T extends ListActivity> implements Unbinder {
  private T target;

  View backView;

  protected ListActivity$$ViewBinder$InnerUnbinder(T target) {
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
    target.list_view = null;

    backView.setOnClickListener(null);
  }
}
