/*
 * Binds ReputationFragment's views by numeric id. It looks up and casts the refresh layout, group
 * view and button into their fields. It then attaches debouncing listeners: the group view and one
 * further unbound view call toSqte(), and the button calls toSqtx(). unbind clears the three view
 * fields but leaves the listeners attached to the views.
 */
package com.zalvotro.gongfudai;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zalvotro.gongfudai.ui.PengatonGroupView;

public class ReputationFragment$$ViewBinder implements ViewBinder<ReputationFragment> {

    @Override
    public void bind(Finder finder, ReputationFragment target, Object source) {
        target.swipeRefreshLayout = ((SwipeRefreshLayout)(finder.castView(((View)(finder.findRequiredView(source, 2131689830, "field \'swipeRefreshLayout\'"))), 2131689830, "field \'swipeRefreshLayout\'")));
        View groupView = (View)(finder.findRequiredView(source, 2131689831, "field \'custom_groupview\' and method \'toSqte\'"));
        target.custom_groupview = ((PengatonGroupView)(finder.castView(groupView, 2131689831, "field \'custom_groupview\'")));
        groupView.setOnClickListener(new ReputationFragment$$ViewBinder$1(this, target));
        View sqtxView = finder.findRequiredView(source, 2131689833, "field \'btn_sqtx\' and method \'toSqtx\'");
        target.btn_sqtx = ((Button)finder.castView(sqtxView, 2131689833, "field \'btn_sqtx\'"));
        sqtxView.setOnClickListener(new ReputationFragment$$ViewBinder$2(this, target));
        ((View)(finder.findRequiredView(source, 2131689832, "method \'toSqte\'"))).setOnClickListener(new ReputationFragment$$ViewBinder$3(this, target));
    }

    @Override
    public void unbind(ReputationFragment target) {
        // With these fields null, the fragment's null checks on swipeRefreshLayout skip their work
        // after unbinding.
        target.swipeRefreshLayout = null;
        target.custom_groupview = null;
        target.btn_sqtx = null;
    }
}
