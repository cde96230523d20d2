package com.galsanex.gongfudaiv2.mvp.presenters;

import com.galsanex.gongfudaiv2.GFDApplication;
import com.galsanex.gongfudaiv2.data.service.UserCenterApiService;
import com.galsanex.gongfudaiv2.mvp.views.UserNewPwdView;

import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for changing the password of the logged-in user.
 */
public class UserNewPwdPresenter {

    UserNewPwdView view;
    Subscription subscription;
    private UserCenterApiService apiService;

    public UserNewPwdPresenter(UserNewPwdView view, UserCenterApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    public void cancelRequest() {
        if (null != subscription && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * 修改密码
     */
    public void changePassword(String oldpwd, String newpwd, GFDApplication application) {

        view.showProgress("修改密码...");
        HashMap<String, String> map = new HashMap<>();
        // GFDApplication.userInfo must be set before this runs. The user id is sent as a decimal
        // string, so 1024 becomes "1024".
        map.put("userid",GFDApplication.userInfo.getUserId()+"");
        map.put("userpwd", oldpwd);
        map.put("newpwd",newpwd);
        // The response is handled by NewPasswordSubscriber on the main thread.
        subscription = apiService.setNewPassword(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new NewPasswordSubscriber(this));


    }

}
