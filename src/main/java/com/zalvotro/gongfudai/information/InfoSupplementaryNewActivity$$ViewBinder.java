/*
 * Wires the activity's views and its back-button handler. bind resolves six required views from
 * the source by id and casts each into the matching field of the target. It then attaches a
 * debounced click listener to the back button that calls goBack, and returns an unbinder that
 * keeps a reference to that button.
 */
package com.zalvotro.gongfudai.information;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.zalvotro.gongfudai.R;

public class InfoSupplementaryNewActivity$$ViewBinder<T extends InfoSupplementaryNewActivity> implements ViewBinder<T> {
    /**
     * The description strings name the field or method in the exception raised when a required
     * view is missing or cannot be cast. The target must declare each field with a type matching
     * the view in the layout.
     */
    @Override public Unbinder bind(Finder finder, final T target, Object source) {
        InfoSupplementaryNewActivity$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tvtitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvtitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.llyt_info_supp_header, "field 'llyt_header'");
        target.llyt_header = finder.castView(view, R.id.llyt_info_supp_header, "field 'llyt_header'");
        view = finder.findRequiredView(source, R.id.tv_info_supp_tip, "field 'tv_infosup_tip'");
        target.tv_infosup_tip = finder.castView(view, R.id.tv_info_supp_tip, "field 'tv_infosup_tip'");
        view = finder.findRequiredView(source, R.id.chbox_dropdwn, "field 'chbox_dropdwn'");
        target.chbox_dropdwn = finder.castView(view, R.id.chbox_dropdwn, "field 'chbox_dropdwn'");
        view = finder.findRequiredView(source, R.id.llyt_container_info_sup, "field 'llyt_container'");
        target.llyt_container = finder.castView(view, R.id.llyt_container_info_sup, "field 'llyt_container'");
        view = finder.findRequiredView(source, R.id.ibtn_back, "method 'goBack'");
        // The back button is kept on the unbinder so it stays reachable after binding.
        unbinder.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0) {
            target.goBack();
            }
        });
        return unbinder;
    }

    /**
     * Protected factory, so a subclass can supply its own unbinder.
     */
    protected InfoSupplementaryNewActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
        return new InfoSupplementaryNewActivity$$ViewBinder$InnerUnbinder<T>(target);
    }
}
