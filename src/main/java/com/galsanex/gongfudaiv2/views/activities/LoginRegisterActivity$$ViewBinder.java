/*
 * Binds the login/register screen's two buttons. bind looks up the register and login views in the
 * source and stores each on the unbinder that createUnbinder returns. It then attaches to each
 * view a debouncing click listener that calls the target's toRegister or toLogin, and returns that
 * unbinder holding both views.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalvotro.gongfudai.R;

public class LoginRegisterActivity$$ViewBinder<T extends LoginRegisterActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        LoginRegisterActivity$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails if the id is not in the layout. The string names the handler
        // method in that error.
        view = finder.findRequiredView(source, R.id.register, "method 'toRegister'");
        unbinder.registerView = view;
        view.setOnClickListener(new LoginRegisterActivity$$ViewBinder$1(this, target));
        view = finder.findRequiredView(source, R.id.login, "method 'toLogin'");
        unbinder.loginView = view;
        view.setOnClickListener(new LoginRegisterActivity$$ViewBinder$2(this, target));
        return unbinder;
    }

    /**
     * Subclasses can override this to supply a different unbinder; bind fills its view fields
     * either way.
     */
    protected LoginRegisterActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
        return new LoginRegisterActivity$$ViewBinder$InnerUnbinder<T>(target);
    }
}
