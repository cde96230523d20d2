/*
 * Turns the register result into calls on the presenter's view. A business error closes the
 * progress dialog and shows the server message. A success first uploads device info through
 * MDTDInfoTools with the context given at construction. It then calls onRegistered, which
 * RegisterVerifyActivity implements by logging in with the same phone and password.
 */
package com.galsanex.gongfudaiv2.mvp.presenters;

import android.content.Context;

import com.galsanex.gongfudaiv2.MDTDInfoTools;
import com.galsanex.gongfudaiv2.data.net.BaseSubscriber;
import com.galsanex.gongfudaiv2.pojo.BaseRespPojo;

/**
 * Handles the register response. onNext casts every item to BaseRespPojo.
 */
class RegisterSubscriber extends BaseSubscriber {

    @Override
    public void onNext(Object o) {
        onSuccess((BaseRespPojo) o);
    }

    RegisterSubscriber(final RegisterVerifyActivityPresenter presenter, final Context context) {
        super();
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public void onBusError(int errorCode, String errorMsg) {
        presenter.view.dismissProgress();
        presenter.view.showMessage(errorMsg);
    }

    /**
     * On success it uploads device info tagged "3" and shows loading. Unlike the error path, it
     * does not call dismissProgress.
     */
    public void onSuccess(BaseRespPojo bean) {
        MDTDInfoTools.uploadDeviceInfo("3", context);
        presenter.view.onRegistered();
    }

    final RegisterVerifyActivityPresenter presenter;
    /**
     * Kept only for the device info upload on success.
     */
    final Context context;
}
