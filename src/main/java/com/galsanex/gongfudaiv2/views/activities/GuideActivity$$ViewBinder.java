/*
 * Binds a GuideActivity's views from a layout source. Each field is looked up by id with
 * findRequiredView, and the two buttons and the pager are cast to their declared types. The start
 * and skip buttons get click listeners that call the activity's start and skip methods. The
 * returned unbinder holds the raw button views so it can later clear those listeners.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galsanex.gongfudai.R;
import com.galsanex.gongfudaiv2.widget.HackyViewPager;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so the button views can be stored on it as they are found.
    GuideActivity$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.view_dot1, "field 'view_dot1'");
    target.view_dot1 = view;
    view = finder.findRequiredView(source, R.id.view_dot2, "field 'view_dot2'");
    target.view_dot2 = view;
    view = finder.findRequiredView(source, R.id.view_dot3, "field 'view_dot3'");
    target.view_dot3 = view;
    view = finder.findRequiredView(source, R.id.ibtn_start, "field 'ibtn_start' and method 'start'");
    target.ibtn_start = finder.<ImageButton>castView(view, R.id.ibtn_start, "field 'ibtn_start'");
    unbinder.startView = view;
    // Butterknife's DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap
    // reaches start only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.start();
      }
    });
    view = finder.findRequiredView(source, R.id.ibtn_skip, "field 'ibtn_skip' and method 'skip'");
    target.ibtn_skip = finder.<ImageButton>castView(view, R.id.ibtn_skip, "field 'ibtn_skip'");
    unbinder.skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.skip();
      }
    });
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.<HackyViewPager>castView(view, R.id.view_pager, "field 'mViewPager'");
    return unbinder;
  }

  /**
   * Overridable hook for supplying a different unbinder subclass.
   */
  protected GuideActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new GuideActivity$$ViewBinder$InnerUnbinder<T>(target);
  }
}
