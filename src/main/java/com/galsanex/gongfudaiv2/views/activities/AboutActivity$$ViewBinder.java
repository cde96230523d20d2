/*
 * Binds AboutActivity's layout. It stores the version text view in tv_version and wires the
 * check-update row and the back button to checkUpdate and goBack. Each clickable view is also kept
 * on the unbinder, so unbind can remove its listener.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galsanex.gongfudai.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    AboutActivity$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails at bind time if the id is missing from the layout, and the
    // description text names the field or method in that error.
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tv_version'");
    target.tv_version = (TextView) finder.castView(view, R.id.tv_version, "field 'tv_version'");
    view = finder.findRequiredView(source, R.id.llyt_check_update, "method 'checkUpdate'");
    unbinder.checkUpdateView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap does not start two update checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.checkUpdate();
      }
    });
    view = finder.findRequiredView(source, R.id.ibtn_back, "method 'goBack'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goBack();
      }
    });
    return unbinder;
  }

  protected AboutActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new AboutActivity$$ViewBinder$InnerUnbinder<>(target);
  }
}
