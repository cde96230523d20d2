package com.zalvotro.gongfudai.information;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class InfoSupplementaryNewActivity$$ViewBinder<T extends InfoSupplementaryNewActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, final T target, Object source) {
        InfoSupplementaryNewActivity$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws if the layout lacks a view, so every bound id must exist in the
        // activity layout.
        view = finder.findRequiredView(source, 2131689633, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, 2131689633, "field 'tvTitle'");
        view = finder.findRequiredView(source, 2131689668, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, 2131689668, "field 'recyclerView'");
        view = finder.findRequiredView(source, 2131689920, "field 'llyt_header'");
        target.llyt_header = finder.castView(view, 2131689920, "field 'llyt_header'");
        view = finder.findRequiredView(source, 2131689669, "field 'tv_infosup_tip'");
        target.tv_infosup_tip = finder.castView(view, 2131689669, "field 'tv_infosup_tip'");
        view = finder.findRequiredView(source, 2131689670, "field 'chbox_dropdwn'");
        target.chbox_dropdwn = finder.castView(view, 2131689670, "field 'chbox_dropdwn'");
        view = finder.findRequiredView(source, 2131689667, "field 'llyt_container'");
        target.llyt_container = finder.castView(view, 2131689667, "field 'llyt_container'");
        // The debouncing listener drops rapid repeat taps, so goBack runs once per burst.
        view = finder.findRequiredView(source, 2131689672, "method 'goBack'");
        unbinder.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0) {
            target.goBack();
            }
        });
        return unbinder;
    }

    protected InfoSupplementaryNewActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
        return new InfoSupplementaryNewActivity$$ViewBinder$InnerUnbinder<T>(target);
    }
}
