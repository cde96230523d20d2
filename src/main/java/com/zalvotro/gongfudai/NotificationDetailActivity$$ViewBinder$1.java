/*
 * Debouncing click listener for NotificationDetailActivity's back button. Each click it lets
 * through calls the target's goBack(), which finishes the activity.
 */
package com.zalvotro.gongfudai;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NotificationDetailActivity$$ViewBinder$1 extends DebouncingOnClickListener {
    final NotificationDetailActivity$$ViewBinder binder;
    final NotificationDetailActivity target;

    NotificationDetailActivity$$ViewBinder$1(NotificationDetailActivity$$ViewBinder binder, NotificationDetailActivity target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.goBack();
    }
}
