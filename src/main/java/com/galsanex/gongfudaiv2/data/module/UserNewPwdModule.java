/*
 * Holds the UserNewPwdView given at construction for getView. createPresenter creates a new
 * UserNewPwdPresenter from its view and UserCenterApiService arguments, not the stored field.
 */
package com.galsanex.gongfudaiv2.data.module;

import com.galsanex.gongfudaiv2.data.service.UserCenterApiService;
import com.galsanex.gongfudaiv2.mvp.presenters.UserNewPwdPresenter;
import com.galsanex.gongfudaiv2.mvp.views.UserNewPwdView;

public class UserNewPwdModule {
    private UserNewPwdView view;

    public UserNewPwdModule(UserNewPwdView view) {
        this.view = view;
    }

    UserNewPwdView getView() {
        return view;
    }

    UserNewPwdPresenter createPresenter(UserNewPwdView view, UserCenterApiService service) {
        return new UserNewPwdPresenter(view, service);
    }
}
