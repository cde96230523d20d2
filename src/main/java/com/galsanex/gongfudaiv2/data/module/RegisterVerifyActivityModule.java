/*
 * Retains the RegisterVerifyActivityView passed to its constructor and returns it from getView.
 * createPresenter builds a new RegisterVerifyActivityPresenter from the view and
 * UserCenterApiService handed to it as arguments, not from the stored field.
 */
package com.galsanex.gongfudaiv2.data.module;

import com.galsanex.gongfudaiv2.data.service.UserCenterApiService;
import com.galsanex.gongfudaiv2.mvp.presenters.RegisterVerifyActivityPresenter;
import com.galsanex.gongfudaiv2.mvp.views.RegisterVerifyActivityView;

public class RegisterVerifyActivityModule {
    private RegisterVerifyActivityView view;

    public RegisterVerifyActivityModule(RegisterVerifyActivityView view) {
        this.view = view;
    }

    RegisterVerifyActivityView getView() {
        return view;
    }

    RegisterVerifyActivityPresenter createPresenter(RegisterVerifyActivityView view, UserCenterApiService service) {
        return new RegisterVerifyActivityPresenter(view, service);
    }
}
