/*
 * Pull-to-refresh listener: each swipe on the fragment's refresh layout reloads the reputation
 * data through loadReputation().
 */
package com.zalvotro.gongfudai;

import android.support.v4.widget.SwipeRefreshLayout;

class ReputationFragment$1 implements SwipeRefreshLayout.OnRefreshListener {
    final ReputationFragment fragment;

    @Override
    public void onRefresh() {
        this.fragment.loadReputation();
    }

    ReputationFragment$1(ReputationFragment fragment) {
        this.fragment = fragment;
    }
}
