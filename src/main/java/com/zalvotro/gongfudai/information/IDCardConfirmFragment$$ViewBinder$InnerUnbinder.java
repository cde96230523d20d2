/*
 * Releases the bindings made by IDCardConfirmFragment$$ViewBinder. unbind nulls the fragment's
 * seven view fields and removes the click listeners from the five clickable views the binder
 * stored here. It works once: target is nulled afterwards, so a second call throws.
 */
package com.zalvotro.gongfudai.information;

import android.view.View;

import butterknife.Unbinder;

public class IDCardConfirmFragment$$ViewBinder$InnerUnbinder<T extends IDCardConfirmFragment> implements Unbinder {
  private T target;

  /**
   * The binder assigns these view fields during bind. unbindViews dereferences every one of them,
   * so bind must have completed first.
   */
  View frontLayoutView;

  View frontImageView;

  View backLayoutView;

  View backImageView;

  View submitView;

  protected IDCardConfirmFragment$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);
    target = null;
  }

  protected void unbindViews(T target) {
    target.llayt_sfz_front = null;
    target.iv_sfz_front = null;
    target.llayt_sfz_back = null;
    target.iv_sfz_back = null;
    target.btn_submit = null;
    target.tv_back_tip = null;
    target.tv_front_tip = null;

    frontLayoutView.setOnClickListener(null);
    frontImageView.setOnClickListener(null);
    backLayoutView.setOnClickListener(null);
    backImageView.setOnClickListener(null);
    submitView.setOnClickListener(null);
  }
}
