/*
 * Finds the fragment's two photo areas, their images, the two tips and the submit button. It
 * stores each in the matching fragment field. The clickable ones get debouncing listeners that
 * call takeFrontImage, takeBackImage or nextStep. Every clickable view is also stored in the
 * unbinder created at the start, and bind returns that unbinder. Whoever calls bind is responsible
 * for calling unbind later, which clears the fields and the listeners.
 */
package com.zalvotro.gongfudai.information;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalvotro.gongfudai.R;

/**
 * Binds the two photo areas, their tips and the submit button; a tap on a photo area or its image
 * takes that side's photo.
 */
public class IDCardConfirmFragment$$ViewBinder<T extends IDCardConfirmFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded in it as
    // soon as it is bound.
    IDCardConfirmFragment$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description when the id is missing from the layout, so
    // every one of these views must exist.
    view = finder.findRequiredView(source, R.id.llayt_sfz_front, "field 'llayt_sfz_front' and method 'takeFrontImage'");
    target.llayt_sfz_front = finder.castView(view, R.id.llayt_sfz_front, "field 'llayt_sfz_front'");
    unbinder.frontLayoutView = view;
    // The debouncing listener drops repeat taps that arrive before it re-enables, so a quick
    // double tap starts one capture rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takeFrontImage();
      }
    });
    // The layout and its image are kept as separate unbinder fields because each carries its own
    // listener that must be detached.
    view = finder.findRequiredView(source, R.id.iv_sfz_front, "field 'iv_sfz_front' and method 'takeFrontImage'");
    target.iv_sfz_front = finder.castView(view, R.id.iv_sfz_front, "field 'iv_sfz_front'");
    unbinder.frontImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takeFrontImage();
      }
    });
    view = finder.findRequiredView(source, R.id.llayt_sfz_back, "field 'llayt_sfz_back' and method 'takeBackImage'");
    target.llayt_sfz_back = finder.castView(view, R.id.llayt_sfz_back, "field 'llayt_sfz_back'");
    unbinder.backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takeBackImage();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_sfz_back, "field 'iv_sfz_back' and method 'takeBackImage'");
    target.iv_sfz_back = finder.castView(view, R.id.iv_sfz_back, "field 'iv_sfz_back'");
    unbinder.backImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takeBackImage();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'nextStep'");
    target.btn_submit = finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextStep();
      }
    });
    // The tip views get no listener, so they are not stored in the unbinder; unbind only nulls
    // their fields.
    view = finder.findRequiredView(source, R.id.tv_back_tip, "field 'tv_back_tip'");
    target.tv_back_tip = finder.castView(view, R.id.tv_back_tip, "field 'tv_back_tip'");
    view = finder.findRequiredView(source, R.id.tv_front_tip, "field 'tv_front_tip'");
    target.tv_front_tip = finder.castView(view, R.id.tv_front_tip, "field 'tv_front_tip'");
    return unbinder;
  }

  /**
   * bind uses whatever unbinder this returns, so a subclass can override it to supply a subclass
   * of the unbinder.
   */
  protected IDCardConfirmFragment$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new IDCardConfirmFragment$$ViewBinder$InnerUnbinder<T>(target);
  }
}
