package com.zalvotro.gongfudai;

import android.view.View;

import butterknife.Unbinder;

public class IDConfirmationActivity$$ViewBinder$InnerUnbinder<T extends IDConfirmationActivity> implements Unbinder {
  private T target;

  View submitView;

  View step1View;

  View step2View;

  View step3View;

  View backView;

  protected IDConfirmationActivity$$ViewBinder$InnerUnbinder(T target) {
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
    target.iv_take_photo1 = null;
    target.iv_take_photo2 = null;
    target.iv_take_photo3 = null;
    target.tv_take_photo2 = null;
    target.tv_take_photo3 = null;
    target.llyt_take_tip1 = null;
    target.llyt_take_tip2 = null;
    target.llyt_take_tip3 = null;
    target.rbtn_stp1 = null;
    target.rbtn_stp2 = null;
    target.rbtn_stp3 = null;
    target.view_idconfirmation_step1 = null;
    target.view_idconfirmation_step2 = null;
    target.view_idconfirmation_step3 = null;
    target.flyt_stpe1 = null;
    target.flyt_stpe2 = null;
    target.flyt_stpe3 = null;
    target.btn_submit = null;

    submitView.setOnClickListener(null);
    step1View.setOnClickListener(null);
    step2View.setOnClickListener(null);
    step3View.setOnClickListener(null);
    backView.setOnClickListener(null);
  }
}
