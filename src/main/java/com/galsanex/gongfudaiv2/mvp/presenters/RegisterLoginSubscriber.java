/*
 * Finishes a login for the view of RegisterVerifyActivityPresenter. onNext hands the user to
 * onSuccess, which checks it, stores the session in preferences and in GFDApplication, reports
 * device step 4, and only then calls onLoggedIn. Failures from BaseSubscriber go to
 * showLoginError.
 */
package com.galsanex.gongfudaiv2.mvp.presenters;

import android.content.Context;

import com.galsanex.gongfudaiv2.GFDApplication;
import com.galsanex.gongfudaiv2.MDTDInfoTools;
import com.galsanex.gongfudaiv2.data.net.BaseSubscriber;
import com.zalvotro.gongfudai.model.LoginUserInfo;
import com.galsanex.gongfudaiv2.utils.PreferenceUtils;
import com.galsanex.gongfudaiv2.utils.StringUtils;

/**
 * Handles the login response. onNext casts every item to LoginUserInfo.
 */
class RegisterLoginSubscriber extends BaseSubscriber {

    @Override
    public void onNext(Object o) {
        onSuccess((LoginUserInfo) o);
    }

    /**
     * context is later cast to GFDApplication, so it must be the application context.
     */
    RegisterLoginSubscriber(final RegisterVerifyActivityPresenter presenter, final String mobile, final Context context) {
        super();
        this.presenter = presenter;
        this.mobile = mobile;
        this.context = context;
    }

    @Override
    public void onBusError(int errorCode, String errorMsg) {
        presenter.view.dismissProgress();
        presenter.view.showLoginError(errorMsg);
    }

    public void onSuccess(LoginUserInfo user) {
        presenter.view.dismissProgress();
        try {
            // A null user, a blank token or a user id of 0 counts as a failed login, even though
            // the request itself succeeded.
            if (user == null || StringUtils.isBlank(user.getToken()) || user.getUserId() == 0) {
                //登录失败，数据异常
                presenter.view.showLoginError("登录失败,数据异常!");

            } else {
                //登录后保存用户信息
                user.setUserName(mobile);
                // The saved name is the mobile number typed in, not a value from the response.
                PreferenceUtils.putString2(context, "login_name", user.getUserName());
                PreferenceUtils.putString2(context, "login_token", user.getToken());
                PreferenceUtils.putLong2(context, "login_userID", user.getUserId());
                // userInfo is set before uploadDeviceInfo, which reads App.userInfo for the user
                // id; in the other order, step 4 would be sent with user id 0.
                GFDApplication.userInfo = user;
                ((GFDApplication) context).setUserKey(user.getKey());
                MDTDInfoTools.uploadDeviceInfo("4", context);

                // The view is told last, once preferences, userInfo and the key are in place.
                presenter.view.onLoggedIn();
            }
        } catch (Exception e) {
            // Any exception while checking or saving gives the same message as bad data; the steps
            // already done before it are not undone.
            presenter.view.showLoginError("登录失败,数据异常!");
        }
    }

    final RegisterVerifyActivityPresenter presenter;
    final String mobile;
    final Context context;
}
