package com.zalvotro.gongfudai.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.galsanex.gongfudai.R;

/**
 * Wires the views and the back click for ViewPagerActivity. findRequiredView throws, naming the
 * field, when an id is absent from the layout.
 */
public class ViewPagerActivity$$ViewBinder implements ViewBinder<ViewPagerActivity> {
  @Override public void bind(final Finder finder, final ViewPagerActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_view, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp_view, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.takepic_back, "method 'goBack'");
    // The debouncing listener drops rapid repeat clicks, so goBack runs once per burst.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.goBack();
        }
      });
  }

  /**
   * Only the two view fields are cleared. The click listener stays on the back view.
   */
  @Override public void unbind(ViewPagerActivity target) {
    target.mViewPager = null;
    target.tv_title = null;
  }
}
