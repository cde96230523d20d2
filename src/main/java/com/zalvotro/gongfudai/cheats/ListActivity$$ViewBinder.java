/*
 * Binds ListActivity's title text and list view by id from source into the target's tv_title and
 * list_view fields. Back-button taps are routed to goBack through a debounced listener, and that
 * view is kept on the returned unbinder.
 */
package com.zalvotro.gongfudai.cheats;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.zalvotro.gongfudai.R;

public class ListActivity$$ViewBinder<T extends ListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ListActivity$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // The description names the list_view field in the error that findRequiredView reports when
    // the id is missing.
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    target.list_view = finder.castView(view, R.id.list_view, "field 'list_view'");
    view = finder.findRequiredView(source, R.id.ibtn_back, "method 'goBack'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    return unbinder;
  }

  protected ListActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new ListActivity$$ViewBinder$InnerUnbinder<T>(target);
  }
}
