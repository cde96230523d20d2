/*
 * Wires a GuideActivity's views through a ButterKnife Finder. Each required view is looked up in
 * source, cast where the field needs a specific type, and stored on the target. The start and skip
 * buttons also get debouncing listeners that call start() and skip(). Their views are recorded on
 * the unbinder that bind returns.
 */
package com.zalvotro.gongfudai;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        GuideActivity$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
        target.view_dot1 = finder.findRequiredView(source, R.id.view_dot1, "field 'view_dot1'");
        target.view_dot2 = finder.findRequiredView(source, R.id.view_dot2, "field 'view_dot2'");
        target.view_dot3 = finder.findRequiredView(source, R.id.view_dot3, "field 'view_dot3'");
        // The description names both the field and the method, so a failed lookup reports both of
        // them.
        View startView = finder.findRequiredView(source, R.id.ibtn_start, "field 'ibtn_start' and method 'start'");
        target.ibtn_start = finder.castView(startView, R.id.ibtn_start, "field 'ibtn_start'");
        unbinder.startView = startView;
        startView.setOnClickListener(new GuideActivity$$ViewBinder$1(this, target));


        View skipView = finder.findRequiredView(source, R.id.ibtn_skip, "field 'ibtn_skip' and method 'skip'");
        target.ibtn_skip = finder.castView(skipView, R.id.ibtn_skip, "field 'ibtn_skip'");
        unbinder.skipView = skipView;
        skipView.setOnClickListener(new GuideActivity$$ViewBinder$2(this, target));
        target.mViewPager = finder.castView(finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'");
        return unbinder;
    }

    /**
     * Called first in bind so that views can be recorded on the unbinder as they are found. It is
     * protected, so a subclass can return its own unbinder.
     */
    protected GuideActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
        return new GuideActivity$$ViewBinder$InnerUnbinder<T>(target);
    }
}
