/*
 * Undoes InfoSecurityFragment$$ViewBinder.bind. It nulls the subtitle and content fields and
 * removes the confirm button's listener. Calling unbind a second time throws.
 */
package com.zalvotro.gongfudai.information;

import android.view.View;

import butterknife.Unbinder;

public class InfoSecurityFragment$$ViewBinder$InnerUnbinder<T extends InfoSecurityFragment> implements Unbinder {
  private T target;

  /**
   * This field is set by bind so that unbindViews can remove the button's listener.
   */
  View confirmView;

  protected InfoSecurityFragment$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);
    target = null;
  }

  protected void unbindViews(T target) {
    target.tv_info_subtitle = null;
    target.tv_info_content = null;

    confirmView.setOnClickListener(null);
  }
}
