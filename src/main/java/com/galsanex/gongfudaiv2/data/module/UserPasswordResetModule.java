/*
 * Keeps the UserPasswordResetView passed to its constructor and returns it from getView.
 * createPresenter takes its view and UserCenterApiService parameters, not the stored field, and
 * returns a newly built UserPasswordResetPresenter.
 */
package com.galsanex.gongfudaiv2.data.module;

import com.galsanex.gongfudaiv2.data.service.UserCenterApiService;
import com.galsanex.gongfudaiv2.mvp.presenters.UserPasswordResetPresenter;
import com.galsanex.gongfudaiv2.mvp.views.UserPasswordResetView;

public class UserPasswordResetModule {
    private UserPasswordResetView view;

    public UserPasswordResetModule(UserPasswordResetView view) {
        this.view = view;
    }

    UserPasswordResetView getView() {
        return view;
    }

    UserPasswordResetPresenter createPresenter(UserPasswordResetView view, UserCenterApiService service) {
        return new UserPasswordResetPresenter(view, service);
    }
}
