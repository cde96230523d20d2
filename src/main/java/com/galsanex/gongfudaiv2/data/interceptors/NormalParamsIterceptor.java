/*
 * Adds the shared request parameters appVersion and platform to each outgoing OkHttp request, plus
 * userId and token while a user is logged in. GET requests receive them as query parameters. Other
 * methods receive them as form fields, either in a new form body when there is none or merged into
 * an existing FormBody. On GET requests and in existing form bodies, keys that are already present
 * are left alone. Bodies of any other type pass through unchanged.
 */
package com.galsanex.gongfudaiv2.data.interceptors;

import com.galsanex.gongfudaiv2.GFDApplication;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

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
        Request oldRequest = chain.request();
        // The scheme and host are set back to their own values, so the builder starts as the
        // original URL. Only the GET branch adds to it, but the URL is rebuilt for every method.
        HttpUrl.Builder builder = oldRequest.url().newBuilder()
                .scheme(oldRequest.url().scheme())
                .host(oldRequest.url().host());

        RequestBody newRequestBody = null;//new request body

        // The method is upper-cased before the comparison, so the check does not depend on the
        // method string's case.
        if ("GET".equals(oldRequest.method().toUpperCase())) {
            // A caller-supplied appVersion wins; the default is added only when the query has no
            // appVersion parameter.
            if (oldRequest.url().queryParameter(appVersionKey) == null) {
                builder.addQueryParameter(appVersionKey, appVersion);
            }
            if (oldRequest.url().queryParameter(platformKey) == null) {
                builder.addQueryParameter(platformKey, platform);
            }
            // userId and token are sent only while GFDApplication.userInfo is set. A logged-out
            // request carries neither key.
            if(GFDApplication.userInfo != null && oldRequest.url().queryParameter(userIdKey) == null){
                builder.addQueryParameter(userIdKey, String.valueOf(GFDApplication.userInfo.getUserId()));
            }
            if(GFDApplication.userInfo != null && oldRequest.url().queryParameter(tokenKey) == null){
                builder.addQueryParameter(tokenKey, GFDApplication.userInfo.getToken());
            }
        } else if (oldRequest.body() == null) {
            FormBody.Builder formBuilder = new FormBody.Builder();
            formBuilder.add(appVersionKey, appVersion);
            formBuilder.add(platformKey, platform);
            if(GFDApplication.userInfo != null) formBuilder.add(userIdKey, String.valueOf(GFDApplication.userInfo.getUserId()));
            if(GFDApplication.userInfo != null) formBuilder.add(tokenKey, GFDApplication.userInfo.getToken());

            newRequestBody = formBuilder.build();
        } else if (oldRequest.body() instanceof FormBody) {
            // sb holds the existing field names, each between commas. A key is appended only when
            // no field has its name.
            StringBuilder sb = new StringBuilder(",");
            FormBody oldFormBody = (FormBody) oldRequest.body();
            FormBody.Builder formBuilder = new FormBody.Builder();

            int size = oldFormBody.size();
            // All original fields are copied first, in their order, so any added defaults follow
            // them.
            for (int i = 0; i < size; i++) {
                String iKey = oldFormBody.name(i);
                sb.append(iKey).append(',');
                formBuilder.add(iKey, oldFormBody.value(i));
            }
            // Wrapping each name in commas keeps a field such as "xappVersion" from matching. For
            // example, fields token and userId give ",token,userId,", which has no ",platform,",
            // so platform is appended.
            if (sb.indexOf("," + appVersionKey + ",") < 0) {
                formBuilder.add(appVersionKey, appVersion);
            }
            if (sb.indexOf("," + platformKey + ",") < 0) {
                formBuilder.add(platformKey, platform);
            }
            if (sb.indexOf("," + userIdKey + ",") < 0 && GFDApplication.userInfo != null) {
                formBuilder.add(userIdKey, String.valueOf(GFDApplication.userInfo.getUserId()));
            }
            if (sb.indexOf("," + tokenKey + ",") < 0 && GFDApplication.userInfo != null) {
                formBuilder.add(tokenKey, GFDApplication.userInfo.getToken());
            }

            newRequestBody = formBuilder.build();
        } else {
            // Other body types go through untouched, and no parameters are added to them.
            newRequestBody = oldRequest.body();
        }

        // For GET, newRequestBody stays null, which matches OkHttp's rule that a GET carries no
        // body. Every other method keeps its verb with the new or original body.
        Request newRequest = oldRequest.newBuilder()
                .method(oldRequest.method(), newRequestBody)
                .url(builder.build())
                .build();
        return chain.proceed(newRequest);
    }
}
