/*
 * Stores the WelcomeView passed to its constructor and returns it from getView. createPresenter
 * builds a new WelcomePresenter from the view and GateWayApiService it receives as arguments, not
 * from the stored field.
 */
package com.galsanex.gongfudaiv2.data.module;

import com.galsanex.gongfudaiv2.data.service.GateWayApiService;
import com.galsanex.gongfudaiv2.mvp.presenters.WelcomePresenter;
import com.galsanex.gongfudaiv2.mvp.views.WelcomeView;

public class WelcomeModule {
    private WelcomeView view;

    public WelcomeModule(WelcomeView view) {
        this.view = view;
    }

    WelcomeView getView() {
        return view;
    }

    WelcomePresenter createPresenter(WelcomeView view, GateWayApiService service) {
        return new WelcomePresenter(view, service);
    }
}
