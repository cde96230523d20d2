/*
 * Binds a ViewPagerActivity to its views in ButterKnife style: bind finds the pager and title
 * views by id, casts them into the activity's fields, and makes the back view call goBack through
 * a debouncing click listener. The back view is stored on the unbinder that bind returns, which
 * createUnbinder makes and a subclass can override.
 */
package com.zalvotro.gongfudai.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.galsanex.gongfudai.R;

public class ViewPagerActivity$$ViewBinder<T extends ViewPagerActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewPagerActivity$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.vp_view, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp_view, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.takepic_back, "method 'goBack'");
    unbinder.backView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.goBack();
        }
      });
    return unbinder;
  }

  protected ViewPagerActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new ViewPagerActivity$$ViewBinder$InnerUnbinder<T>(target);
  }
}
