/*
 * Keeps the HomeActivityView passed to its constructor for getView. createPresenter makes a fresh
 * HomeActivityPresenter from the view and GateWayApiService arguments, not from the stored field.
 */
package com.galsanex.gongfudaiv2.data.module;

import com.galsanex.gongfudaiv2.data.service.GateWayApiService;
import com.galsanex.gongfudaiv2.mvp.presenters.HomeActivityPresenter;
import com.galsanex.gongfudaiv2.mvp.views.HomeActivityView;

public class HomeActivityModule {
    private HomeActivityView view;

    public HomeActivityModule(HomeActivityView view) {
        this.view = view;
    }

    HomeActivityView getView() {
        return view;
    }

    HomeActivityPresenter createPresenter(HomeActivityView view, GateWayApiService service) {
        return new HomeActivityPresenter(view, service);
    }
}
