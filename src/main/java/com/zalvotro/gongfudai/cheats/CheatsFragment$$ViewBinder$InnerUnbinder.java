package com.zalvotro.gongfudai.cheats;

import butterknife.Unbinder;

public class CheatsFragment$$ViewBinder$InnerUnbinder<T extends CheatsFragment> implements Unbinder {
  private T target;

  protected CheatsFragment$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);
    target = null;
  }

  protected void unbindViews(T target) {
    target.gridView = null;
    target.probar_loading = null;
  }
}
