/*
 * Sends a forgotten-password reset. resetPassword shows a progress message, then posts the mobile
 * number, password and verification code to UserCenterApiService on the IO scheduler. The
 * main-thread result goes to PasswordResetSubscriber, which is given this presenter.
 */
package com.galsanex.gongfudaiv2.mvp.presenters;

import com.galsanex.gongfudaiv2.data.service.UserCenterApiService;
import com.galsanex.gongfudaiv2.mvp.views.UserPasswordResetView;

import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserPasswordResetPresenter {

    UserPasswordResetView view;
    Subscription subscription;
    private UserCenterApiService apiService;

    public UserPasswordResetPresenter(UserPasswordResetView view, UserCenterApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    /**
     * Only the latest request can be cancelled, because each resetPassword call overwrites the
     * subscription field.
     */
    public void cancelRequest() {
        if (null != subscription && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * 忘记密码
     */
    public void resetPassword(String vmobile, String vpassword, String vcode) {

        view.showProgress("重置密码...");
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", vmobile);
        map.put("userpwd", vpassword);
        map.put("code",vcode);
        // The map uses the same three keys that registration sends.
        subscription = apiService.resetPassword(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PasswordResetSubscriber(this));


    }

}
