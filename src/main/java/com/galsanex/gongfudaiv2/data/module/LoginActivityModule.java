/*
 * Stores the LoginActivityView passed to its constructor and returns it from getView.
 * createPresenter pairs the view argument it receives, not the stored field, with a
 * UserCenterApiService to build a new LoginActivityPresenter.
 */
package com.galsanex.gongfudaiv2.data.module;

import com.galsanex.gongfudaiv2.data.service.UserCenterApiService;
import com.galsanex.gongfudaiv2.mvp.presenters.LoginActivityPresenter;
import com.galsanex.gongfudaiv2.mvp.views.LoginActivityView;

public class LoginActivityModule {

    private LoginActivityView view;

    public LoginActivityModule(LoginActivityView view) {
        this.view = view;
    }

    LoginActivityView getView() {
        return view;
    }

    LoginActivityPresenter createPresenter(LoginActivityView view, UserCenterApiService service) {
        return new LoginActivityPresenter(view, service);
    }
}
