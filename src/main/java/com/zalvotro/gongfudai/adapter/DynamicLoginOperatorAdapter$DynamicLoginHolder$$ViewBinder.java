package com.zalvotro.gongfudai.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Sets the holder's network_image_view from the item view.
 */
public class DynamicLoginOperatorAdapter$DynamicLoginHolder$$ViewBinder<T extends DynamicLoginOperatorAdapter$DynamicLoginHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    DynamicLoginOperatorAdapter$DynamicLoginHolder$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Fails if the layout lacks this view or it is not a NetworkImageView.
    view = finder.findRequiredView(source, 2131689925, "field 'network_image_view'");
    target.network_image_view = finder.castView(view, 2131689925, "field 'network_image_view'");
    return unbinder;
  }

  protected DynamicLoginOperatorAdapter$DynamicLoginHolder$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new DynamicLoginOperatorAdapter$DynamicLoginHolder$$ViewBinder$InnerUnbinder<T>(target);
  }
}
