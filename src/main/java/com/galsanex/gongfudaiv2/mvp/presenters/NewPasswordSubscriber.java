/*
 * Passes the change-password result to the view of UserNewPwdPresenter. onNext hands the item to
 * onSuccess, and errors arrive through BaseSubscriber as onBusError; both paths close the progress
 * first. The response content is not examined, so any item counts as success.
 */
package com.galsanex.gongfudaiv2.mvp.presenters;

import com.galsanex.gongfudaiv2.data.net.BaseSubscriber;
import com.galsanex.gongfudaiv2.pojo.BaseRespPojo;

/**
 * Handles the change-password response. Errors go to showToast; success closes progress, then
 * calls onPasswordChanged.
 */
class NewPasswordSubscriber extends BaseSubscriber {

    @Override
    public void onNext(Object o) {
        onSuccess((BaseRespPojo) o);
    }

    NewPasswordSubscriber(final UserNewPwdPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onBusError(int errorCode, String errorMsg) {
        presenter.view.dismissProgress();
        presenter.view.showToast(errorMsg);
    }

    public void onSuccess(BaseRespPojo bean) {
        presenter.view.dismissProgress();
        presenter.view.onPasswordChanged();
    }

    final UserNewPwdPresenter presenter;
}
