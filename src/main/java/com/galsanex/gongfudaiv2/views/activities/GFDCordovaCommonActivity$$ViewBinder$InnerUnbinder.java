/*
 * Undoes the view binding for a GFDCordovaCommonActivity. unbind nulls the bound fields and
 * detaches the refresh and back click listeners, then drops the target, so a second unbind throws
 * IllegalStateException. The binder fills in the two View fields during bind.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.view.View;

import butterknife.Unbinder;

public class GFDCordovaCommonActivity$$ViewBinder$InnerUnbinder<T extends GFDCordovaCommonActivity> implements Unbinder {
  private T target;

  View refreshButton;

  View backButton;

  protected GFDCordovaCommonActivity$$ViewBinder$InnerUnbinder(final T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    unbindViews(target);
    target = null;
  }

  protected void unbindViews(final T target) {
    target.tvtitle = null;

    refreshButton.setOnClickListener(null);
    target.ibtnRefresh = null;
    target.probar_loading = null;
    backButton.setOnClickListener(null);
  }
}
