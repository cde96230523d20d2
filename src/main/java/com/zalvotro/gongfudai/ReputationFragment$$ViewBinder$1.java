/*
 * Debouncing click listener that calls ReputationFragment.toSqte() on each click it lets through.
 * The binder attaches it to the custom group view.
 */
package com.zalvotro.gongfudai;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReputationFragment$$ViewBinder$1 extends DebouncingOnClickListener {
    final ReputationFragment$$ViewBinder binder;
    final ReputationFragment target;

    ReputationFragment$$ViewBinder$1(ReputationFragment$$ViewBinder binder, ReputationFragment target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.toSqte();
    }
}
