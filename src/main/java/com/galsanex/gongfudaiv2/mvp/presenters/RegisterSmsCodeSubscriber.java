/*
 * Turns the result of the SMS code request into calls on the view of
 * RegisterVerifyActivityPresenter. Both outcomes close the progress dialog first; a business error
 * then reports the server message, and a success calls onCodeSent.
 */
package com.galsanex.gongfudaiv2.mvp.presenters;

import com.galsanex.gongfudaiv2.data.net.BaseSubscriber;
import com.galsanex.gongfudaiv2.pojo.BaseRespPojo;

/**
 * Handles the SMS code response. onNext casts every item to BaseRespPojo, so sendSmsCode must emit
 * that type.
 */
class RegisterSmsCodeSubscriber extends BaseSubscriber {

    @Override
    public void onNext(Object o) {
        onSuccess((BaseRespPojo) o);
    }

    RegisterSmsCodeSubscriber(final RegisterVerifyActivityPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    /**
     * A business error closes the progress dialog and shows the server message as a code error.
     */
    @Override
    public void onBusError(int errorCode, String errorMsg) {
        presenter.view.dismissProgress();
        presenter.view.showCodeError(errorMsg);
    }

    /**
     * The response body is never read, because reaching onNext is enough to count the code as
     * sent.
     */
    public void onSuccess(BaseRespPojo baseRespPojo) {
        presenter.view.dismissProgress();
        presenter.view.onCodeSent();
    }

    final RegisterVerifyActivityPresenter presenter;
}
