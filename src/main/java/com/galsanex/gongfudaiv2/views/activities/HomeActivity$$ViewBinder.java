/*
 * Attaches HomeActivity's views to its fields. bind looks up each required view in source through
 * the Finder, casts it to the field's type, assigns it to the target, and wires three buttons to
 * toHis, toSetting and showNotification. The returned unbinder keeps those three button views, so
 * bind has to run before unbind, which clears the same fields and listeners.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galsanex.gongfudai.R;

public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    HomeActivity$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent, and castView fails when the view has the wrong
    // type; the quoted text names the field in that failure.
    target.probar_loading = finder.castView(finder.<View>findRequiredView(source, R.id.progressBar, "field 'probar_loading'"), R.id.progressBar, "field 'probar_loading'");
    // One lookup serves both the field and the click handler, and the view is kept in the unbinder
    // so that its listener can be removed later.
    view = finder.findRequiredView(source, R.id.ibtn_back, "field 'ibtn_news' and method 'toHis'");
    target.ibtn_news = finder.castView(view, R.id.ibtn_back, "field 'ibtn_news'");
    unbinder.newsView = view;
    // Each click reaches the activity method through doClick; target is final so the anonymous
    // listener can hold it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.toHis();
      }
    });
    // viewHasnew and the two version views are plain Views, so they are assigned without a cast.
    target.viewHasnew = finder.findRequiredView(source, R.id.view_hasnew, "field 'viewHasnew'");
    target.tv_title = finder.castView(finder.<View>findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.ibtn_setting, "field 'ibtn_setting' and method 'toSetting'");
    target.ibtn_setting = finder.castView(view, R.id.ibtn_setting, "field 'ibtn_setting'");
    unbinder.settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.toSetting();
      }
    });
    view = finder.findRequiredView(source, R.id.ibtn_operation, "field 'ibtn_notification' and method 'showNotification'");
    target.ibtn_notification = finder.castView(view, R.id.ibtn_operation, "field 'ibtn_notification'");
    unbinder.notificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.showNotification();
      }
    });
    target.view_newversion_setting = finder.findRequiredView(source, R.id.view_new_version_setting, "field 'view_newversion_setting'");
    target.view_newversion = finder.findRequiredView(source, R.id.view_new_version, "field 'view_newversion'");
    target.rg_home = finder.castView(finder.<View>findRequiredView(source, R.id.rg_home, "field 'rg_home'"), R.id.rg_home, "field 'rg_home'");
    target.rbtn_sq = finder.castView(finder.<View>findRequiredView(source, R.id.rbtn_sq, "field 'rbtn_sq'"), R.id.rbtn_sq, "field 'rbtn_sq'");
    target.rbtn_my = finder.castView(finder.<View>findRequiredView(source, R.id.rbtn_my, "field 'rbtn_my'"), R.id.rbtn_my, "field 'rbtn_my'");
    target.rbtn_mj = finder.castView(finder.<View>findRequiredView(source, R.id.rbtn_mj, "field 'rbtn_mj'"), R.id.rbtn_mj, "field 'rbtn_mj'");
    // The returned unbinder is the only handle for releasing these bindings; createUnbinder can be
    // overridden to supply a subclass.
    return unbinder;
  }

  /** Creates a unbinder for the view bindings of com.galsanex.gongfudaiv2.views.activities.HomeActivity. */
  protected HomeActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new HomeActivity$$ViewBinder$InnerUnbinder<T>(target);
  }
}
