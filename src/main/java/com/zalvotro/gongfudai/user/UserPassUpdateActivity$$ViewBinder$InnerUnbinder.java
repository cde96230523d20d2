/*
 * Clears the title reference of a UserPassUpdateActivity and removes the click listeners from its
 * back, login-update and gesture-update views. unbind may run only once; the cleared target makes
 * a second call throw IllegalStateException.
 */
package com.zalvotro.gongfudai.user;

import android.view.View;

import butterknife.Unbinder;

public class UserPassUpdateActivity$$ViewBinder$InnerUnbinder<T extends UserPassUpdateActivity> implements Unbinder {
    private T target;

    View backView;

    View loginUpdateView;

    View gestureUpdateView;

    protected UserPassUpdateActivity$$ViewBinder$InnerUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        unbindViews(target);
        target = null;
    }

    protected void unbindViews(T target) {
        target.tvTitle = null;

        // All three views must be set before unbind, because each is dereferenced without a check.
        backView.setOnClickListener(null);
        loginUpdateView.setOnClickListener(null);
        gestureUpdateView.setOnClickListener(null);
    }
}
