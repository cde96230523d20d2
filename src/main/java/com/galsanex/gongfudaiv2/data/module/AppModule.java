/*
 * Holds the creation code that AppModule_ProvideFactory calls: one OkHttpClient, one Gson, and a
 * Retrofit service for each base url, both built on the same client and Gson. Service calls come
 * back as RxJava observables, which MDTDInfoTools and the subscribers consume.
 */
package com.galsanex.gongfudaiv2.data.module;

import com.galsanex.gongfudaiv2.data.config.TFApi;
import com.galsanex.gongfudaiv2.data.deserializers.TFResultsDeserializer;
import com.galsanex.gongfudaiv2.data.interceptors.NormalParamsIterceptor;
import com.galsanex.gongfudaiv2.data.service.GateWayApiService;
import com.galsanex.gongfudaiv2.data.service.UserCenterApiService;
import com.galsanex.gongfudaiv2.pojo.TFMsgInfo;
import com.galsanex.gongfudaiv2.pojo.UserConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.zalvotro.gongfudai.App;
import com.zalvotro.gongfudai.model.LoginUserInfo;
import com.zalvotro.gongfudai.model.NotificationModel;

import java.util.List;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppModule {

    /**
     * Every request carries appVersion and platform, and userId and token while a user is logged in.
     */
    OkHttpClient createClient() {
        // App.appVersion is read when the client is built, and DaggerAppComponent builds it only
        // once, so a later change of the version is not sent.
        return new OkHttpClient.Builder()
                .addInterceptor(new NormalParamsIterceptor(App.appVersion, "android"))
                .build();
    }

    /**
     * The bare types come out of the envelope's "data"; BaseRespPojo keeps the envelope.
     */
    Gson createGson() {
        return new GsonBuilder()
                .registerTypeAdapter(UserConfig.class, new TFResultsDeserializer<UserConfig>())
                .registerTypeAdapter(LoginUserInfo.class, new TFResultsDeserializer<LoginUserInfo>())
                .registerTypeAdapter(TFMsgInfo.class, new TFResultsDeserializer<TFMsgInfo>())
                .registerTypeAdapter(new TypeToken<List<NotificationModel>>() {}.getType(),
                        new TFResultsDeserializer<List<NotificationModel>>())
                .create();
    }

    GateWayApiService createGateWayApiService(OkHttpClient client, Gson gson) {
        return createRetrofit(TFApi.GATEWAY_URL, client, gson).create(GateWayApiService.class);
    }

    UserCenterApiService createUserCenterApiService(OkHttpClient client, Gson gson) {
        return createRetrofit(TFApi.USER_CENTER_URL, client, gson).create(UserCenterApiService.class);
    }

    private Retrofit createRetrofit(String baseUrl, OkHttpClient client, Gson gson) {
        // Retrofit rejects a base url that does not end in a slash; both TFApi urls end in one,
        // and resolveUrl keeps the path.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }
}
