/*
 * Wires AppModule's factories into memoizing providers. initialize builds the client and Gson
 * providers first because the two service providers take them as arguments, so both services share
 * one OkHttpClient and one Gson. Nothing is created until a service is first asked for.
 */
package com.galsanex.gongfudaiv2.data.component;

import com.galsanex.gongfudaiv2.AppComponent;
import com.galsanex.gongfudaiv2.data.module.AppModule;
import com.galsanex.gongfudaiv2.data.module.AppModule_ProvideFactory;
import com.galsanex.gongfudaiv2.data.service.GateWayApiService;
import com.galsanex.gongfudaiv2.data.service.UserCenterApiService;
import com.galsanex.gongfudaiv2.views.activities.RegisterActivity;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The application's component: one OkHttp client, one Gson and one instance of each API service.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<OkHttpClient> clientProvider;

  private Provider<Gson> gsonProvider;

  private Provider<GateWayApiService> gateWayApiServiceProvider;

  private Provider<UserCenterApiService> userCenterApiServiceProvider;

  private DaggerAppComponent(Builder builder) {
    // build() has already put an AppModule into the builder when this runs.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck.provider calls the factory once and returns that same instance afterwards,
    // thread-safely.
    this.clientProvider = DoubleCheck.provider(AppModule_ProvideFactory.client(builder.appModule));
    this.gsonProvider = DoubleCheck.provider(AppModule_ProvideFactory.gson(builder.appModule));
    this.gateWayApiServiceProvider =
        DoubleCheck.provider(
            AppModule_ProvideFactory.gateWayApiService(builder.appModule, clientProvider, gsonProvider));
    this.userCenterApiServiceProvider =
        DoubleCheck.provider(
            AppModule_ProvideFactory.userCenterApiService(builder.appModule, clientProvider, gsonProvider));
  }

  @Override
  public GateWayApiService gateWayApiService() {
    return gateWayApiServiceProvider.get();
  }

  @Override
  public UserCenterApiService userCenterApiService() {
    return userCenterApiServiceProvider.get();
  }

  /**
   * RegisterActivity has no members that this component provides.
   */
  @Override
  public void inject(RegisterActivity registerActivity) {
    // Only the null check runs and nothing is assigned, so a null argument still fails at once.
    Preconditions.checkNotNull(registerActivity);
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public AppComponent build() {
      // Without an explicit module a default AppModule is used; appModule() rejects null right
      // away.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
