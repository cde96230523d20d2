/*
 * Wires IDConfirmationActivity to its layout: bind looks up each required view by resource id in
 * source, casts it to the type of the matching field on target, and attaches click listeners that
 * call the activity's onSubmit, onStepClick and goBack. Each view that gets a listener is also
 * stored on the unbinder that createUnbinder returns, so that object holds every view whose
 * listener this binding set. bind must run after the layout is inflated, because findRequiredView
 * throws when an id is missing. The activity's annotated fields stay null until bind returns.
 */
package com.zalvotro.gongfudai;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class IDConfirmationActivity$$ViewBinder<T extends IDConfirmationActivity> implements ViewBinder<T> {
  /**
   * The description string passed with each lookup names the field or method that needs the view,
   * so a missing or wrongly typed view reports which member it was meant for.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    IDConfirmationActivity$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.tvtitle = finder.castView(finder.findRequiredView(source, R.id.tvtitle, "field 'tvtitle'"), R.id.tvtitle, "field 'tvtitle'");
    target.iv_take_photo1 = finder.castView(finder.findRequiredView(source, R.id.iv_take_photo1, "field 'iv_take_photo1'"), R.id.iv_take_photo1, "field 'iv_take_photo1'");
    target.iv_take_photo2 = finder.castView(finder.findRequiredView(source, R.id.iv_take_photo2, "field 'iv_take_photo2'"), R.id.iv_take_photo2, "field 'iv_take_photo2'");
    target.iv_take_photo3 = finder.castView(finder.findRequiredView(source, R.id.iv_take_photo3, "field 'iv_take_photo3'"), R.id.iv_take_photo3, "field 'iv_take_photo3'");
    target.tv_take_photo2 = finder.castView(finder.findRequiredView(source, R.id.tv_take_photo2, "field 'tv_take_photo2'"), R.id.tv_take_photo2, "field 'tv_take_photo2'");
    target.tv_take_photo3 = finder.castView(finder.findRequiredView(source, R.id.tv_take_photo3, "field 'tv_take_photo3'"), R.id.tv_take_photo3, "field 'tv_take_photo3'");
    target.llyt_take_tip1 = finder.castView(finder.findRequiredView(source, R.id.llyt_take_tip1, "field 'llyt_take_tip1'"), R.id.llyt_take_tip1, "field 'llyt_take_tip1'");
    target.llyt_take_tip2 = finder.castView(finder.findRequiredView(source, R.id.llyt_take_tip2, "field 'llyt_take_tip2'"), R.id.llyt_take_tip2, "field 'llyt_take_tip2'");
    target.llyt_take_tip3 = finder.castView(finder.findRequiredView(source, R.id.llyt_take_tip3, "field 'llyt_take_tip3'"), R.id.llyt_take_tip3, "field 'llyt_take_tip3'");
    target.rbtn_stp1 = finder.castView(finder.findRequiredView(source, R.id.rbtn_stp1, "field 'rbtn_stp1'"), R.id.rbtn_stp1, "field 'rbtn_stp1'");
    target.rbtn_stp2 = finder.castView(finder.findRequiredView(source, R.id.rbtn_stp2, "field 'rbtn_stp2'"), R.id.rbtn_stp2, "field 'rbtn_stp2'");
    target.rbtn_stp3 = finder.castView(finder.findRequiredView(source, R.id.rbtn_stp3, "field 'rbtn_stp3'"), R.id.rbtn_stp3, "field 'rbtn_stp3'");
    // These three fields are declared as plain View in the activity, so the found view is assigned
    // directly with no castView type check.
    target.view_idconfirmation_step1 = finder.findRequiredView(source, R.id.view_idconfirmation_step1, "field 'view_idconfirmation_step1'");
    target.view_idconfirmation_step2 = finder.findRequiredView(source, R.id.view_idconfirmation_step2, "field 'view_idconfirmation_step2'");
    target.view_idconfirmation_step3 = finder.findRequiredView(source, R.id.view_idconfirmation_step3, "field 'view_idconfirmation_step3'");
    target.flyt_stpe1 = finder.castView(finder.findRequiredView(source, R.id.flyt_stpe1, "field 'flyt_stpe1'"), R.id.flyt_stpe1, "field 'flyt_stpe1'");
    target.flyt_stpe2 = finder.castView(finder.findRequiredView(source, R.id.flyt_stpe2, "field 'flyt_stpe2'"), R.id.flyt_stpe2, "field 'flyt_stpe2'");
    target.flyt_stpe3 = finder.castView(finder.findRequiredView(source, R.id.flyt_stpe3, "field 'flyt_stpe3'"), R.id.flyt_stpe3, "field 'flyt_stpe3'");
    // The submit button backs both a field and a click method, so one lookup feeds the unbinder,
    // the cast field and the listener.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onSubmit'");
    unbinder.submitView = view;
    target.btn_submit = finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSubmit();
      }
    });
    // All three step rows share one onStepClick handler, and the clicked view is passed on so the
    // activity can tell the rows apart by id.
    view = finder.findRequiredView(source, R.id.rlyt_stp1, "method 'onStepClick'");
    unbinder.step1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onStepClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlyt_stp2, "method 'onStepClick'");
    unbinder.step2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onStepClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlyt_stp3, "method 'onStepClick'");
    unbinder.step3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onStepClick(p0);
      }
    });
    // The back row has no field; it is looked up only to attach the goBack listener.
    view = finder.findRequiredView(source, R.id.vlyt_back, "method 'goBack'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goBack();
      }
    });
    return unbinder;
  }

  /**
   * This is kept separate and protected so a subclass binder can supply its own unbinder while
   * reusing bind.
   */
  protected IDConfirmationActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new IDConfirmationActivity$$ViewBinder$InnerUnbinder<T>(target);
  }
}
