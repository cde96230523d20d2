/*
 * Click listener that forwards each click on its view to GuideActivity.skip().
 * DebouncingOnClickListener decides which clicks get through and calls doClick for them.
 */
package com.zalvotro.gongfudai;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GuideActivity$$ViewBinder$2 extends DebouncingOnClickListener {
    final GuideActivity$$ViewBinder binder;
    final GuideActivity target;

    GuideActivity$$ViewBinder$2(GuideActivity$$ViewBinder binder, GuideActivity target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.skip();
    }
}
