/*
 * Receives the user-type response for WelcomePresenter and always ends by calling onDataReady on
 * its view. The welcome flow therefore goes on whether the request succeeds or fails with a
 * business error. Only a success changes application state.
 */
package com.galsanex.gongfudaiv2.mvp.presenters;

import com.galsanex.gongfudaiv2.GFDApplication;
import com.galsanex.gongfudaiv2.data.net.BaseSubscriber;
import com.galsanex.gongfudaiv2.pojo.BaseRespPojo;

/**
 * Handles the user-type response. Both the business-error path and the success path end at
 * onDataReady.
 */
class UserTypeSubscriber extends BaseSubscriber {

    @Override
    public void onNext(Object o) {
        onSuccess((BaseRespPojo) o);
    }

    UserTypeSubscriber(final WelcomePresenter presenter, final GFDApplication application) {
        super();
        this.presenter = presenter;
        // The application is held directly, so the success path can write the status without going
        // through the presenter.
        this.application = application;
    }

    @Override
    public void onBusError(int errorCode, String errorMsg) {
        presenter.view.onDataReady();
    }

    /**
     * Only the success path stores the user type via setWelcomeStatus, and it does so before
     * navigating.
     */
    public void onSuccess(BaseRespPojo<Integer> typePojo) {
        application.setWelcomeStatus(typePojo.getData());
        presenter.view.onDataReady();
    }

    final WelcomePresenter presenter;
    final GFDApplication application;
}
