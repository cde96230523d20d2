package com.zalvotro.gongfudai.cheats;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zalvotro.gongfudai.R;

/**
 * Binds both views by id, and a missing view throws at bind time. unbind nulls the fields so the
 * fragment holds no views once its layout is gone.
 */
public class CheatsFragment$$ViewBinder implements ViewBinder<CheatsFragment> {
  @Override
  public void bind(final Finder finder, final CheatsFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_cheats, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gv_cheats, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.probar_loading, "field 'probar_loading'");
    target.probar_loading = finder.castView(view, R.id.probar_loading, "field 'probar_loading'");
  }

  @Override
  public void unbind(CheatsFragment target) {
    target.gridView = null;
    target.probar_loading = null;
  }
}
