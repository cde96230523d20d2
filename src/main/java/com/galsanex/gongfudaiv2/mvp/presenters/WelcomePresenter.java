/*
 * Asks the gateway service for the user type when the welcome screen loads, sending an empty
 * parameter map. The main-thread result goes to UserTypeSubscriber together with the application
 * object.
 */
package com.galsanex.gongfudaiv2.mvp.presenters;

import com.galsanex.gongfudaiv2.GFDApplication;
import com.galsanex.gongfudaiv2.data.service.GateWayApiService;
import com.galsanex.gongfudaiv2.mvp.views.WelcomeView;

import java.util.Collections;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WelcomePresenter {

    WelcomeView view;
    Subscription subscription;
    private GateWayApiService apiService;

    public WelcomePresenter(WelcomeView view, GateWayApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    /**
     * Does nothing when no request has started or the last one has already completed.
     */
    public void cancelRequest() {
        if (null != subscription && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * 查询用户类型
     */
    public void loadWelcome(GFDApplication application) {
        // Unlike the other presenters, this one shows no progress message before the request
        // starts.
        subscription = apiService.getUserType(Collections.EMPTY_MAP).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UserTypeSubscriber(this, application));
    }

}
