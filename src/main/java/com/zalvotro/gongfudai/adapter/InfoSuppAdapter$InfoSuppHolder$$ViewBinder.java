/*
 * Fills the six view fields of an InfoSuppAdapter.InfoSuppHolder with views found by id under a
 * source object, and returns an unbinder made for that holder. bind first creates the unbinder,
 * then for each field asks the Finder for a required view and casts it to the field's declared
 * type. The quoted field name passed with each id is what the Finder reports if that view is
 * missing or of the wrong type, so a layout without one of these ids fails at bind time instead of
 * leaving a null field.
 */
package com.zalvotro.gongfudai.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalvotro.gongfudai.R;

public class InfoSuppAdapter$InfoSuppHolder$$ViewBinder<T extends InfoSuppAdapter.InfoSuppHolder> implements ViewBinder<T> {
  /**
   * Each lookup pair runs in the same way, so adding a field to the holder means adding one
   * findRequiredView and castView pair with the new id here; the order of the pairs does not
   * matter.
   */
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InfoSuppAdapter$InfoSuppHolder$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_list_item, "field 'tv_list_item'");
    target.tv_list_item = finder.castView(view, R.id.tv_list_item, "field 'tv_list_item'");
    view = finder.findRequiredView(source, R.id.iv_list_item, "field 'iv_list_item'");
    target.iv_list_item = finder.castView(view, R.id.iv_list_item, "field 'iv_list_item'");
    view = finder.findRequiredView(source, R.id.iv_list_item_bg, "field 'iv_list_item_bg'");
    target.iv_list_item_bg = finder.castView(view, R.id.iv_list_item_bg, "field 'iv_list_item_bg'");
    view = finder.findRequiredView(source, R.id.iv_list_item_succ, "field 'iv_list_item_succ'");
    target.iv_list_item_succ = finder.castView(view, R.id.iv_list_item_succ, "field 'iv_list_item_succ'");
    view = finder.findRequiredView(source, R.id.iv_list_item_error, "field 'iv_list_item_error'");
    target.iv_list_item_error = finder.castView(view, R.id.iv_list_item_error, "field 'iv_list_item_error'");
    view = finder.findRequiredView(source, R.id.rlyt_list_item, "field 'rlyt_list_item'");
    target.rlyt_list_item = finder.castView(view, R.id.rlyt_list_item, "field 'rlyt_list_item'");
    return unbinder;
  }

  /**
   * bind calls this before any lookup, and it is protected so a subclass can return its own
   * unbinder for the same target.
   */
  protected InfoSuppAdapter$InfoSuppHolder$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new InfoSuppAdapter$InfoSuppHolder$$ViewBinder$InnerUnbinder<T>(target);
  }
}
