package com.zalvotro.gongfudai.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class InfoSuppAdapter$InfoSuppHolder$$ViewBinder<T extends InfoSuppAdapter.InfoSuppHolder> implements ViewBinder<T> {
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InfoSuppAdapter$InfoSuppHolder$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the view is absent; the quoted field name only appears in that
    // error message.
    view = finder.findRequiredView(source, 2131689930, "field 'tv_list_item'");
    target.tv_list_item = finder.castView(view, 2131689930, "field 'tv_list_item'");
    view = finder.findRequiredView(source, 2131689792, "field 'iv_list_item'");
    target.iv_list_item = finder.castView(view, 2131689792, "field 'iv_list_item'");
    view = finder.findRequiredView(source, 2131689791, "field 'iv_list_item_bg'");
    target.iv_list_item_bg = finder.castView(view, 2131689791, "field 'iv_list_item_bg'");
    view = finder.findRequiredView(source, 2131689931, "field 'iv_list_item_succ'");
    target.iv_list_item_succ = finder.castView(view, 2131689931, "field 'iv_list_item_succ'");
    view = finder.findRequiredView(source, 2131689929, "field 'iv_list_item_error'");
    target.iv_list_item_error = finder.castView(view, 2131689929, "field 'iv_list_item_error'");
    view = finder.findRequiredView(source, 2131689927, "field 'rlyt_list_item'");
    target.rlyt_list_item = finder.castView(view, 2131689927, "field 'rlyt_list_item'");
    return unbinder;
  }

  protected InfoSuppAdapter$InfoSuppHolder$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new InfoSuppAdapter$InfoSuppHolder$$ViewBinder$InnerUnbinder<T>(target);
  }
}
