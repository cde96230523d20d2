package com.zalvotro.gongfudai;

import android.view.View;

import butterknife.Unbinder;

public class GuideActivity$$ViewBinder$InnerUnbinder<T extends GuideActivity> implements Unbinder {
    private T target;

    View startView;

    View skipView;

    protected GuideActivity$$ViewBinder$InnerUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        unbindViews(target);
        target = null;
    }

    protected void unbindViews(T target) {
        target.view_dot1 = null;
        target.view_dot2 = null;
        target.view_dot3 = null;
        target.ibtn_start = null;
        target.ibtn_skip = null;
        target.mViewPager = null;

        startView.setOnClickListener(null);
        skipView.setOnClickListener(null);
    }
}
