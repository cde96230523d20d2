/*
 * Holds the AboutView given to its constructor and returns it from getView. createPresenter
 * ignores that stored field and builds a new AboutPresenter from whichever view and
 * GateWayApiService it is passed.
 */
package com.galsanex.gongfudaiv2.data.module;

import com.galsanex.gongfudaiv2.data.service.GateWayApiService;
import com.galsanex.gongfudaiv2.mvp.presenters.AboutPresenter;
import com.galsanex.gongfudaiv2.mvp.views.AboutView;

public class AboutModule {
    private AboutView view;

    public AboutModule(AboutView view) {
        this.view = view;
    }

    AboutView getView() {
        return view;
    }

    AboutPresenter createPresenter(AboutView view, GateWayApiService service) {
        return new AboutPresenter(view, service);
    }
}
