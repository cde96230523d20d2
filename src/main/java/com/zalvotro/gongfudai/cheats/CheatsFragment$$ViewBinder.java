/*
 * Binds CheatsFragment's grid and loading spinner by id from source and casts them into the
 * target's gridView and probar_loading fields. No click listeners are set here.
 */
package com.zalvotro.gongfudai.cheats;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalvotro.gongfudai.R;

public class CheatsFragment$$ViewBinder<T extends CheatsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    CheatsFragment$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description is what findRequiredView reports if gv_cheats is missing from the
    // fragment's layout.
    view = finder.findRequiredView(source, R.id.gv_cheats, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gv_cheats, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.probar_loading, "field 'probar_loading'");
    target.probar_loading = finder.castView(view, R.id.probar_loading, "field 'probar_loading'");
    return unbinder;
  }

  protected CheatsFragment$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new CheatsFragment$$ViewBinder$InnerUnbinder<T>(target);
  }
}
