/*
 * Drives the phone-registration screen. Each public method shows a progress message on the view,
 * builds a string map of form fields, and calls one UserCenterApiService endpoint on the IO
 * scheduler. Results are delivered on the Android main thread to a subscriber that is given this
 * presenter. Every call overwrites the single subscription field, so cancelRequest can stop only
 * the most recent request.
 */
package com.galsanex.gongfudaiv2.mvp.presenters;

import android.content.Context;
import android.util.Base64;

import com.galsanex.gongfudaiv2.data.service.UserCenterApiService;
import com.galsanex.gongfudaiv2.mvp.views.RegisterVerifyActivityView;
import com.galsanex.gongfudaiv2.utils.RSAHelper;

import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterVerifyActivityPresenter {

    RegisterVerifyActivityView view;
    Subscription subscription;
    private UserCenterApiService apiService;

    public RegisterVerifyActivityPresenter(RegisterVerifyActivityView view, UserCenterApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    /**
     * Does nothing when no request has started, or when the latest one has already finished or
     * been unsubscribed.
     */
    public void cancelRequest() {
        if (null != subscription && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * 获取验证码
     *
     * @param verifyPhone 手机号
     */
    public void sendVerifyCode(String verifyPhone) {

        view.showProgress("向手机：" + verifyPhone + " 发送验证码...");
        HashMap<String, String> param = new HashMap<>();
        try {

            // The phone number's default-charset bytes are RSA-encrypted by RSAHelper with the
            // given key string, then Base64-encoded with DEFAULT flags, which may add line breaks
            // to the text.
            String mobile = Base64.encodeToString(RSAHelper.encryptWithKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCA8ymOromuM/Vouztfe8FFZmzczFJXT/ExtmwGWqeoO5Ci6/BFcJS5cS6BNjcxjWAp6l0L5Alr9yQOiyvS2w3+ZaXl+Wb5MfGblT2DgbdOtouX2jdAFTAAIF62XiBCyA/MCOURaL4vdcFlgi2pd+X9Da4zKDh23nWQ9ozuh0DfNQIDAQAB", verifyPhone.getBytes()), Base64.DEFAULT);
            param.put("mobile", mobile);
        } catch (Exception e) {
            // If encryption throws, the map stays empty and the SMS request below is still sent,
            // just without a mobile entry.
            e.printStackTrace();
        }
        subscription = apiService.sendSmsCode(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RegisterSmsCodeSubscriber(this));
    }


    /**
     * 注册
     */
    public void register(String vmobile, String vpassword, String vcode, Context context) {
        view.showProgress("注册...");
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", vmobile);
        map.put("userpwd", vpassword);
        map.put("code", vcode);
        // Unlike sendVerifyCode, the mobile number goes into the map unencrypted.
        subscription = apiService.register(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RegisterSubscriber(this, context));
    }


    /**
     * 登录
     */
    public void login(String user, String password, Context context) {
        view.showProgress("加载中...");
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", user);
        map.put("userpwd", password);
        // The user string goes to RegisterLoginSubscriber as well as into the map under the mobile
        // key.
        subscription = apiService.login(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RegisterLoginSubscriber(this, user, context));
    }
}
