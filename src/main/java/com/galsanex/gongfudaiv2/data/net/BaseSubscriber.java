/*
 * Gives the Rx callbacks a logging default and maps every error onto onBusError(code, message),
 * which each subclass implements; onStart, onNext and onCompleted only log unless they are
 * overridden. A 401 instead goes to GFDApplication.authListener, the shared logout hook.
 */
package com.galsanex.gongfudaiv2.data.net;

import com.galsanex.gongfudaiv2.GFDApplication;
import com.galsanex.gongfudaiv2.utils.LogUtil;
import com.galsanex.gongfudaiv2.utils.StringUtils;

import okhttp3.FormBody;

import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

/**
 * Base subscriber that logs each event and turns any failure into a single onBusError call with a
 * code and a message.
 */
public abstract class BaseSubscriber<T> extends Subscriber<T> {
   @Override
    public void onStart() {
        LogUtil.logInfo("onStart.....");
    }

    @Override
    public void onNext(T t) {
        LogUtil.logInfo("onNext.....");
    }

    @Override
    public void onCompleted() {
        LogUtil.logInfo("onCompleted.....");
    }

    @Override
    public void onError(Throwable e) {
        // These defaults are sent when the error is not HTTP, or when its body cannot be read or
        // parsed: code 0 and a timeout message.
        int code = 0;
        String msg = "链接超时，请稍后重试。";
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            int httpCode = httpException.code();
            // The status and the request url are logged for every HTTP failure, a 401 included.
            LogUtil.logInfo("error code:" + httpCode + " for " + httpException.response().raw().request().url());
            if (httpException.response().raw().request().body() instanceof FormBody) {
                FormBody body = (FormBody) httpException.response().raw().request().body();
                for (int i = 0; i < body.size(); i++) {
                    // 只记录参数名，参数值可能包含密码
                    LogUtil.logInfo("error params:" + body.name(i));
                }
            }
            // A 401 only notifies the auth listener, if one is set. onBusError is not called for
            // it.
            if (httpCode == 401) {
                if (GFDApplication.authListener != null) {
                    GFDApplication.authListener.onUnauthorized();
                }
            } else {
                try {
                    // The error body is read as UTF-8 text; e.g. a body
                    // {"code":1002,"errorMsg":"bad"} becomes onBusError(1002, "bad").
                    String errorMsg = new String(httpException.response().errorBody().bytes(), "utf-8");
                    LogUtil.logInfo(errorMsg);
                    // A blank body keeps the defaults of code 0 and the timeout message.
                    if (StringUtils.isNotBlank(errorMsg)) {
                        JSONObject errorObj = new JSONObject(errorMsg);
                        code = errorObj.optInt("code");
                        // A body without these keys gives code 0 and an empty message, because
                        // optInt and optString fall back to those.
                        msg = errorObj.optString("errorMsg");
                    }
                    onBusError(code, msg);
                } catch (Exception e1) {
                    onBusError(code, msg);
                }
            }
        } else {  //非http错误
            onBusError(code, msg);
            e.printStackTrace();
        }
    }

    /**
     * Runs on whichever thread delivers the error; this base class does no thread switching.
     */
    public abstract void onBusError(int errorCode, String errorMsg);
}
