/*
 * Binds the single network_image_view field of a DynamicLoginAdapter holder from its source view.
 * findRequiredView throws if that id is absent, and the unbinder comes from the overridable
 * createUnbinder.
 */
package com.zalvotro.gongfudai.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalvotro.gongfudai.R;

public class DynamicLoginAdapter$DynamicLoginHolder$$ViewBinder<T extends DynamicLoginAdapter$DynamicLoginHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    DynamicLoginAdapter$DynamicLoginHolder$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.network_image_view, "field 'network_image_view'");
    target.network_image_view = finder.castView(view, R.id.network_image_view, "field 'network_image_view'");
    return unbinder;
  }

  protected DynamicLoginAdapter$DynamicLoginHolder$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new DynamicLoginAdapter$DynamicLoginHolder$$ViewBinder$InnerUnbinder<T>(target);
  }
}
