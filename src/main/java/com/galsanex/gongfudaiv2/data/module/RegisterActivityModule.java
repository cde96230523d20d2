/*
 * Keeps the RegisterActivityView it is constructed with for getView. createPresenter uses its own
 * view and UserCenterApiService arguments, not the stored field, to make a new
 * RegisterActivityPresenter.
 */
package com.galsanex.gongfudaiv2.data.module;

import com.galsanex.gongfudaiv2.data.service.UserCenterApiService;
import com.galsanex.gongfudaiv2.mvp.presenters.RegisterActivityPresenter;
import com.galsanex.gongfudaiv2.mvp.views.RegisterActivityView;

public class RegisterActivityModule {
    private RegisterActivityView view;

    public RegisterActivityModule(RegisterActivityView view) {
        this.view = view;
    }

    RegisterActivityView getView() {
        return view;
    }

    RegisterActivityPresenter createPresenter(RegisterActivityView view, UserCenterApiService service) {
        return new RegisterActivityPresenter(view, service);
    }
}
