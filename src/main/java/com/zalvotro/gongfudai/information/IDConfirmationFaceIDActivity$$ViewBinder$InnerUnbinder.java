/*
 * Clears the activity's title, its three step buttons and its three step views, then removes the
 * click listener from backView. unbind works once; after target is nulled, a second call throws
 * IllegalStateException.
 */
package com.zalvotro.gongfudai.information;

import android.view.View;

import butterknife.Unbinder;

public class IDConfirmationFaceIDActivity$$ViewBinder$InnerUnbinder<T extends IDConfirmationFaceIDActivity> implements Unbinder {
  private T target;

  /**
   * backView must be assigned before unbind, because unbindViews calls setOnClickListener on it
   * without a null check.
   */
  View backView;

  protected IDConfirmationFaceIDActivity$$ViewBinder$InnerUnbinder(T target) {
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
    target.rbtn_stp1 = null;
    target.rbtn_stp2 = null;
    target.rbtn_stp3 = null;
    target.view_idconfirmation_step1 = null;
    target.view_idconfirmation_step2 = null;
    target.view_idconfirmation_step3 = null;

    backView.setOnClickListener(null);
  }
}
