/*
 * Wraps each AppModule method in a Factory whose get() calls it anew every time; caching happens
 * only in the DoubleCheck providers of DaggerAppComponent. Every factory turns a null from the
 * module into a NullPointerException with the given message.
 */
package com.galsanex.gongfudaiv2.data.module;

import com.galsanex.gongfudaiv2.data.service.GateWayApiService;
import com.galsanex.gongfudaiv2.data.service.UserCenterApiService;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The factories of AppModule's provisions.
 */
public final class AppModule_ProvideFactory {

  private AppModule_ProvideFactory() {}

  public static Factory<OkHttpClient> client(final AppModule module) {
    return new Factory<OkHttpClient>() {
      @Override
      public OkHttpClient get() {
        // Runs on every get(); without the memoizing provider, each call would build a new client.
        return Preconditions.checkNotNull(
            module.createClient(), "Cannot return null from a non-@Nullable @Provides method");
      }
    };
  }

  public static Factory<Gson> gson(final AppModule module) {
    return new Factory<Gson>() {
      @Override
      public Gson get() {
        return Preconditions.checkNotNull(
            module.createGson(), "Cannot return null from a non-@Nullable @Provides method");
      }
    };
  }

  public static Factory<GateWayApiService> gateWayApiService(
      final AppModule module, final Provider<OkHttpClient> client, final Provider<Gson> gson) {
    return new Factory<GateWayApiService>() {
      @Override
      public GateWayApiService get() {
        // The client and Gson are fetched from their providers at each call, so with memoized
        // providers every service shares the same ones.
        return Preconditions.checkNotNull(
            module.createGateWayApiService(client.get(), gson.get()),
            "Cannot return null from a non-@Nullable @Provides method");
      }
    };
  }

  public static Factory<UserCenterApiService> userCenterApiService(
      final AppModule module, final Provider<OkHttpClient> client, final Provider<Gson> gson) {
    return new Factory<UserCenterApiService>() {
      @Override
      public UserCenterApiService get() {
        // Works as above for the user-center service, with the same client and Gson providers.
        return Preconditions.checkNotNull(
            module.createUserCenterApiService(client.get(), gson.get()),
            "Cannot return null from a non-@Nullable @Provides method");
      }
    };
  }
}
