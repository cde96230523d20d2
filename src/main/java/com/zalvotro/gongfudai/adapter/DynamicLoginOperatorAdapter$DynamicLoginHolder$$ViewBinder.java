package com.zalvotro.gongfudai.adapter;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Sets the holder's network_image_view from the item view.
 */
public class DynamicLoginOperatorAdapter$DynamicLoginHolder$$ViewBinder implements ButterKnife.ViewBinder<DynamicLoginOperatorAdapter$DynamicLoginHolder> {
  @Override
  public void bind(final ButterKnife.Finder finder, final DynamicLoginOperatorAdapter$DynamicLoginHolder target, Object source) {
    View view;
    // Fails if the layout lacks this view or it is not a NetworkImageView.
    view = finder.findRequiredView(source, 2131689925, "field 'network_image_view'");
    target.network_image_view = finder.castView(view, 2131689925, "field 'network_image_view'");
  }

  @Override
  public void unbind(DynamicLoginOperatorAdapter$DynamicLoginHolder target) {
    // Drops the view reference.
    target.network_image_view = null;
  }
}
