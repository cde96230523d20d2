/*
 * Binds seven views of the welcome screen into fields of the target activity and returns an
 * unbinder made for that target. Each lookup uses findRequiredView, which throws when the id is
 * missing from the source, and the quoted field name is the text that error reports.
 * createUnbinder is protected, so a subclass can supply its own unbinder.
 */
package com.zalvotro.gongfudai;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created from the target before any view is looked up.
    WelcomeActivity$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.llayt_title, "field 'llayt_title'");
    target.llayt_title = finder.castView(view, R.id.llayt_title, "field 'llayt_title'");
    view = finder.findRequiredView(source, R.id.welcome_imageview, "field 'welcome_imageview'");
    target.welcome_imageview = finder.castView(view, R.id.welcome_imageview, "field 'welcome_imageview'");
    view = finder.findRequiredView(source, R.id.welcome_imageview_mask, "field 'welcome_imageview_mask'");
    // Mask fields are typed as plain View, so they are assigned without castView, unlike the image
    // and layout fields.
    target.welcome_imageview_mask = view;
    view = finder.findRequiredView(source, R.id.welcome_imageview2, "field 'welcome_imageview2'");
    target.welcome_imageview2 = finder.castView(view, R.id.welcome_imageview2, "field 'welcome_imageview2'");
    view = finder.findRequiredView(source, R.id.welcome_imageview_mask2, "field 'welcome_imageview_mask2'");
    target.welcome_imageview_mask2 = view;
    view = finder.findRequiredView(source, R.id.welcome_imageview3, "field 'welcome_imageview3'");
    target.welcome_imageview3 = finder.castView(view, R.id.welcome_imageview3, "field 'welcome_imageview3'");
    view = finder.findRequiredView(source, R.id.welcome_imageview_mask3, "field 'welcome_imageview_mask3'");
    target.welcome_imageview_mask3 = view;
    return unbinder;
  }

  protected WelcomeActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new WelcomeActivity$$ViewBinder$InnerUnbinder<T>(target);
  }
}
