package com.zalvotro.gongfudai;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Fills WelcomeActivity's view fields from source by id.
 */
public class WelcomeActivity$$ViewBinder implements ButterKnife.ViewBinder<WelcomeActivity> {
  @Override
  public void bind(final ButterKnife.Finder finder, final WelcomeActivity target, Object source) {
    View view;
    // findRequiredView fails if the view is absent; castView fails if its type does not match the
    // field.
    view = finder.findRequiredView(source, 2131689712, "field 'llayt_title'");
    target.llayt_title = finder.castView(view, 2131689712, "field 'llayt_title'");
    view = finder.findRequiredView(source, 2131689713, "field 'welcome_imageview'");
    target.welcome_imageview = finder.castView(view, 2131689713, "field 'welcome_imageview'");
    view = finder.findRequiredView(source, 2131689714, "field 'welcome_imageview_mask'");
    // The mask fields are plain View, so they are assigned without a cast.
    target.welcome_imageview_mask = view;
    view = finder.findRequiredView(source, 2131689715, "field 'welcome_imageview2'");
    target.welcome_imageview2 = finder.castView(view, 2131689715, "field 'welcome_imageview2'");
    view = finder.findRequiredView(source, 2131689716, "field 'welcome_imageview_mask2'");
    target.welcome_imageview_mask2 = view;
    view = finder.findRequiredView(source, 2131689717, "field 'welcome_imageview3'");
    target.welcome_imageview3 = finder.castView(view, 2131689717, "field 'welcome_imageview3'");
    view = finder.findRequiredView(source, 2131689718, "field 'welcome_imageview_mask3'");
    target.welcome_imageview_mask3 = view;
  }

  @Override
  public void unbind(WelcomeActivity target) {
    // Clears every bound field so the activity no longer holds its views.
    target.llayt_title = null;
    target.welcome_imageview = null;
    target.welcome_imageview_mask = null;
    target.welcome_imageview2 = null;
    target.welcome_imageview_mask2 = null;
    target.welcome_imageview3 = null;
    target.welcome_imageview_mask3 = null;
  }
}
