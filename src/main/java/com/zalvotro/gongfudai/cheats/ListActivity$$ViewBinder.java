package com.zalvotro.gongfudai.cheats;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.zalvotro.gongfudai.R;

/**
 * Binds the title, the list and the back button. findRequiredView throws, naming the field, if the
 * layout lacks any of these ids.
 */
public class ListActivity$$ViewBinder implements ViewBinder<ListActivity> {
  @Override
  public void bind(final Finder finder, final ListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    target.list_view = finder.castView(view, R.id.list_view, "field 'list_view'");
    view = finder.findRequiredView(source, R.id.ibtn_back, "method 'goBack'");
    // Repeat taps before the next main-loop pass are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind(ListActivity target) {
    target.tv_title = null;
    target.list_view = null;
  }
}
