package com.zalvotro.gongfudai.login;

import android.view.View;

import butterknife.ButterKnife$Finder;
import butterknife.ButterKnife$ViewBinder;

public class LoginRegisterActivity$$ViewBinder implements ButterKnife$ViewBinder<LoginRegisterActivity> {
    @Override
    public void bind(ButterKnife$Finder finder, final LoginRegisterActivity target, Object source) {
        View view;
        // findRequiredView fails if the id is not in the layout. The string names the handler
        // method in that error.
        view = finder.findRequiredView(source, 2131689679, "method 'toRegister'");
        view.setOnClickListener(new LoginRegisterActivity$$ViewBinder$1(this, target));
        view = finder.findRequiredView(source, 2131689476, "method 'toLogin'");
        view.setOnClickListener(new LoginRegisterActivity$$ViewBinder$2(this, target));
    }

    /**
     * There is nothing to release here, because bind only sets listeners and keeps no view fields.
     */
    @Override public void unbind(LoginRegisterActivity target) {
    }
}
