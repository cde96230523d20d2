/*
 * Fills the seven view fields of a WelcomeActivity by looking up each id in source through the
 * Finder. It casts the title and the three images to their declared types and returns an unbinder
 * that later nulls the same fields.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galsanex.gongfudai.R;

public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder exists before any lookup but is only returned after every findRequiredView call
    // succeeds. Butter Knife's findRequiredView throws when an id is absent from source, which
    // ends binding part way through.
    WelcomeActivity$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    target.llayt_title = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.llayt_title, "field 'llayt_title'"), R.id.llayt_title, "field 'llayt_title'");
    target.welcome_imageview = (ImageView) finder.castView(finder.findRequiredView(source, R.id.welcome_imageview, "field 'welcome_imageview'"), R.id.welcome_imageview, "field 'welcome_imageview'");
    // The mask fields are declared as plain View, so they skip castView.
    target.welcome_imageview_mask = finder.findRequiredView(source, R.id.welcome_imageview_mask, "field 'welcome_imageview_mask'");
    target.welcome_imageview2 = (ImageView) finder.castView(finder.findRequiredView(source, R.id.welcome_imageview2, "field 'welcome_imageview2'"), R.id.welcome_imageview2, "field 'welcome_imageview2'");
    target.welcome_imageview_mask2 = finder.findRequiredView(source, R.id.welcome_imageview_mask2, "field 'welcome_imageview_mask2'");
    target.welcome_imageview3 = (ImageView) finder.castView(finder.findRequiredView(source, R.id.welcome_imageview3, "field 'welcome_imageview3'"), R.id.welcome_imageview3, "field 'welcome_imageview3'");
    target.welcome_imageview_mask3 = finder.findRequiredView(source, R.id.welcome_imageview_mask3, "field 'welcome_imageview_mask3'");
    return unbinder;
  }

  /**
   * Overriding this lets a subclass return its own unbinder subtype.
   */
  protected WelcomeActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new WelcomeActivity$$ViewBinder$InnerUnbinder<>(target);
  }
}
