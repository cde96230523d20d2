/*
 * Debouncing click listener that calls ReputationFragment.toSqte(). The binder attaches it to a
 * second view that triggers toSqte and has no field of its own.
 */
package com.zalvotro.gongfudai;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReputationFragment$$ViewBinder$3 extends DebouncingOnClickListener {
    final ReputationFragment$$ViewBinder binder;
    final ReputationFragment target;

    ReputationFragment$$ViewBinder$3(ReputationFragment$$ViewBinder binder, ReputationFragment target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.toSqte();
    }
}
