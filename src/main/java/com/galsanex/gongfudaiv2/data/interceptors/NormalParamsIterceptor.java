package com.galsanex.gongfudaiv2.data.interceptors;

import com.galsanex.gongfudaiv2.GFDApplication;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Adds appVersion and platform to outgoing requests. It also adds userId and token while a user is
 * logged in.
 */
public class NormalParamsIterceptor implements Interceptor {
    private final String appVersion;
    private final String platform;

    final String appVersionKey = "appVersion";
    final String platformKey = "platform";
    final String userIdKey = "userId";
    final String tokenKey = "token";

    public NormalParamsIterceptor(String appVersion, String platform) {
        this.appVersion = appVersion;
        this.platform = platform;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request oldRequest = chain.a();
        HttpUrl.Builder builder = oldRequest.a().n()
                .a(oldRequest.a().b())
                .b(oldRequest.a().f());

        RequestBody newRequestBody = null;//new request body

        // The check compares in upper case, so any casing of GET takes this branch. Each key is
        // supplied only when the URL lacks it.
        if ("GET".equals(oldRequest.b().toUpperCase())) {
            if (oldRequest.a().c(appVersionKey) == null) {
                builder.a(appVersionKey, appVersion);
            }
            if (oldRequest.a().c(platformKey) == null) {
                builder.a(platformKey, platform);
            }
            // userId and token are sent only while GFDApplication.currentUser is set. A logged-out
            // request carries neither key.
            if(GFDApplication.currentUser != null && oldRequest.a().c(userIdKey) == null){
                builder.a(userIdKey, String.valueOf(GFDApplication.currentUser.getUserId()));
            }
            if(GFDApplication.currentUser != null && oldRequest.a().c(tokenKey) == null){
                builder.a(tokenKey, GFDApplication.currentUser.getToken());
            }
        } else if (oldRequest.d() == null) {
            // With no body at all, a new form is built holding only these keys. appVersion and
            // platform are always included.
            FormBody.Builder formBuilder = new FormBody.Builder();
            formBuilder.a(appVersionKey, appVersion);
            formBuilder.a(platformKey, platform);
            if(GFDApplication.currentUser != null) formBuilder.a(userIdKey, String.valueOf(GFDApplication.currentUser.getUserId()));
            if(GFDApplication.currentUser != null) formBuilder.a(tokenKey, GFDApplication.currentUser.getToken());

            newRequestBody = formBuilder.a();
        } else if (oldRequest.d() instanceof FormBody) {
            // sb joins the existing field names with no separator. A key is appended only when its
            // name does not occur anywhere in that string.
            StringBuilder sb = new StringBuilder();
            FormBody oldFormBody = (FormBody) oldRequest.d();
            FormBody.Builder formBuilder = new FormBody.Builder();

            int size = oldFormBody.a();
            // Existing fields are copied first, in their original order, so any added keys follow
            // them.
            for (int i = 0; i < size; i++) {
                String iKey = oldFormBody.b(i);
                sb.append(iKey);
                formBuilder.a(iKey, oldFormBody.d(i));
            }
            if (sb.indexOf(appVersionKey) < 0) {
                formBuilder.a(appVersionKey, appVersion);
            }
            if (sb.indexOf(platformKey) < 0) {
                formBuilder.a(platformKey, platform);
            }
            if (sb.indexOf(userIdKey) < 0 && GFDApplication.currentUser != null) {
                formBuilder.a(userIdKey, String.valueOf(GFDApplication.currentUser.getUserId()));
            }
            if (sb.indexOf(tokenKey) < 0 && GFDApplication.currentUser != null) {
                formBuilder.a(tokenKey, GFDApplication.currentUser.getToken());
            }

            newRequestBody = formBuilder.a();
        } else {
            // Any other body type passes through unchanged and gets none of these keys.
            newRequestBody = oldRequest.d();
        }

        // Every branch ends here. newRequestBody is still null on the GET path.
        Request newRequest = oldRequest.e()
                .a(oldRequest.b(), newRequestBody)
                .a(builder.c())
                .d();
        Response response = chain.a(newRequest);
        return response;
    }
}
