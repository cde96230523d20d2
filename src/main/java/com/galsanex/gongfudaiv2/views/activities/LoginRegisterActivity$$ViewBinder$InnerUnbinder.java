/*
 * Unbinder for LoginRegisterActivity. Unlike the About unbinder, it clears no fields on the
 * target. Both stored views must be set before unbind runs, or the listener removal throws
 * NullPointerException. Target is cleared afterwards, so a second unbind throws
 * IllegalStateException.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.view.View;

import butterknife.Unbinder;

/**
 * Keeps the two buttons so unbind can take their click listeners off.
 */
public class LoginRegisterActivity$$ViewBinder$InnerUnbinder<T extends LoginRegisterActivity> implements Unbinder {
    private T target;

    View registerView;

    View loginView;

    protected LoginRegisterActivity$$ViewBinder$InnerUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        unbindViews(target);
        target = null;
    }

    protected void unbindViews(T target) {
        registerView.setOnClickListener(null);
        loginView.setOnClickListener(null);
    }
}
