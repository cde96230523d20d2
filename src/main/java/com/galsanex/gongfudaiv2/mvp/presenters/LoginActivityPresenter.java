package com.galsanex.gongfudaiv2.mvp.presenters;

import android.content.Context;
import android.util.Base64;

import com.galsanex.gongfudaiv2.GFDApplication;
import com.galsanex.gongfudaiv2.MDTDInfoTools;
import com.galsanex.gongfudaiv2.data.net.BaseSubscriber;
import com.galsanex.gongfudaiv2.data.service.UserCenterApiService;
import com.galsanex.gongfudaiv2.mvp.views.LoginActivityView;
import com.galsanex.gongfudaiv2.pojo.BaseRespPojo;
import com.zalvotro.gongfudai.model.LoginUserInfo;
import com.galsanex.gongfudaiv2.utils.PreferenceUtils;
import com.galsanex.gongfudaiv2.utils.RSAHelper;
import com.galsanex.gongfudaiv2.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Handles SMS codes, login and restoring the stored session. Only the newest subscription is kept
 * for unsubscribe.
 */
public class LoginActivityPresenter {

    LoginActivityView view;

    Subscription subscription;

    private UserCenterApiService apiService;

    public LoginActivityPresenter(LoginActivityView view, UserCenterApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }
    
    public void unsubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public void sendVerificationCode(final String mobile) {
        view.showProgress("向手机："+mobile+" 发送验证码...");
        Map<String,String> params = new HashMap<>();

        // If encryption fails the request is still sent, just without a mobile field.
        try {
            // 手机号用RSA公钥加密后再Base64编码
            byte[] data = RSAHelper.encryptWithKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCA8ymOromuM/Vouztfe8FFZmzczFJXT/ExtmwGWqeoO5Ci6/BFcJS5cS6BNjcxjWAp6l0L5Alr9yQOiyvS2w3+ZaXl+Wb5MfGblT2DgbdOtouX2jdAFTAAIF62XiBCyA/MCOURaL4vdcFlgi2pd+X9Da4zKDh23nWQ9ozuh0DfNQIDAQAB",mobile.getBytes());
            // Flag 0 is Base64.DEFAULT, which puts line breaks into output longer than 76
            // characters.
            String newMobile = Base64.encodeToString(data,0);
            params.put("mobile",newMobile);
        } catch (Exception e) {
            e.printStackTrace();
        }

        subscription = apiService.sendSmsCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber() {
                    @Override
                    public void onNext(Object t) {
                        handleCodeSent((BaseRespPojo)t);
                    }

                    @Override
                    public void onBusError(int errorCode, String errorMsg) {
                        view.dismissProgress();
                        view.showToast(errorMsg);
                    }

                    public void handleCodeSent(BaseRespPojo respPojo){
                        view.dismissProgress();
                        view.onCodeSent();
                    }
                });
    }

    /**
     * 用户自动登录
     */
    public void autoLogin(Context context) {
        // Missing preferences read as empty strings, so the check below fails when nothing is
        // stored.
        String loginToken = PreferenceUtils.getString2(context, "login_token", "");
        String username = PreferenceUtils.getString2(context, "login_name", "");
        // Gesture codes are stored per user, under "gesture_code_" followed by the user name.
        String gesturePwd = PreferenceUtils.getString2(context, "gesture_code_" + username, "");

        // Needs both a saved token and a gesture code for the saved user. Otherwise the view is
        // left unchanged.
        if (StringUtils.hasNonBlankText(loginToken) && StringUtils.hasNonBlankText(gesturePwd)) {
            view.openGestureVerify(username, gesturePwd);
        }
    }

    /**
     * 从本地恢复当前用户信息
     */
    public void restoreLoginUser(Context context) {
        // Builds the user from stored preferences only, with no request. Absent values become
        // empty strings and user id 0.
        LoginUserInfo user = new LoginUserInfo();
        user.setUserName(PreferenceUtils.getString2(context, "login_name", ""));
        user.setUserId(PreferenceUtils.getLong2(context, "login_userID", 0));
        user.setToken(PreferenceUtils.getString2(context, "login_token", ""));
        GFDApplication.userInfo = user;
    }

    public void login(final String mobile, String password,final Context context) {
        view.showProgress("登录中...");
        Map<String,String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("userpwd", password);
        subscription = apiService.login(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber() {
                    @Override
                    public void onNext(Object t) {
                        handleLogin((LoginUserInfo)t);
                    }

                    @Override
                    public void onBusError(int errorCode, String errorMsg) {
                        view.dismissProgress();
                        view.showLoginError(errorMsg);
                    }

                    public void handleLogin(LoginUserInfo user){
                        view.dismissProgress();
                        // Anything thrown below ends in the generic login failure message. That
                        // includes the cast of context to GFDApplication when a non-application
                        // context is passed.
                        try {
                            // A login counts only with a non-blank token and a non-zero user id.
                            // Anything else is reported as a data error.
                            if (user != null && !StringUtils.isBlank(user.getToken())
                                    && user.getUserId() != 0) {
                                // The typed mobile becomes the user name, which is also the key
                                // for the stored gesture code.
                                user.setUserName(mobile);

                                // Name, token and user id are saved so that autoLogin and
                                // restoreLoginUser can rebuild the session later.
                                PreferenceUtils.putString2(context, "login_name", user.getUserName());
                                PreferenceUtils.putString2(context, "login_token", user.getToken());
                                PreferenceUtils.putLong2(context, "login_userID", user.getUserId());
                                // 内存中保留当前登录用户信息
                                GFDApplication.userInfo = user;

                                // 设置Key
                                ((GFDApplication) context).setUserKey(user.getKey());

                                MDTDInfoTools.uploadDeviceInfo("4",context);

                                String localPwd = PreferenceUtils.getString2(context,
                                        "gesture_code_" + user.getUserName(), "");

                                // Status 1 shows the server's toast message, and the gesture code
                                // is not checked in that case.
                                if (user.getStatus() == 1) {
                                    view.askNewPassword(user.getToastMsg());
                                } // 本地无手势密码
                                else if (StringUtils.isBlank(localPwd)){
                                    view.openGestureSetup();
                                } // 本地有手势密码
                                else if (!StringUtils.isBlank(localPwd)){
                                    view.openGestureVerify(user.getUserName(), localPwd);
                                } // 异常过程
                                else {
                                    view.showLoginError("登录异常！");
                                }

                            } else {
                                // 登录失败
                                view.showLoginError("登录失败,数据异常!");
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                            view.showLoginError("登录失败,数据异常!");
                        }
                    }
                });
    }
}
