package com.zalvotro.gongfudai;

/**
 * Runnable posted by ReputationFragment.initView to turn the refresh spinner on. It checks the
 * field for null because unbind may clear it before the runnable runs.
 */
class ReputationFragment$2 implements Runnable {
    final ReputationFragment fragment;

    @Override
    public void run() {
        if (this.fragment.swipeRefreshLayout != null) {
            this.fragment.swipeRefreshLayout.setRefreshing(true);
        }
    }

    ReputationFragment$2(ReputationFragment fragment) {
        this.fragment = fragment;
    }
}
