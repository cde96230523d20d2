/*
 * Provides a RegisterActivity with its presenter using Dagger providers created once per
 * component. Setup starts at builder(), where a RegisterActivityModule and an AppComponent are
 * supplied. build() throws if either is missing, then constructs the component. initialize()
 * memoizes the module's view, forwards UserCenterApiService requests to the AppComponent, and
 * memoizes a presenter that combines both. inject() writes that presenter into the activity and
 * returns the activity.
 */
package com.galsanex.gongfudaiv2.data.component;

import com.galsanex.gongfudaiv2.AppComponent;
import com.galsanex.gongfudaiv2.data.module.RegisterActivityModule;
import com.galsanex.gongfudaiv2.data.module.RegisterActivityModule_ProvideRegisterActivityPresenterFactory;
import com.galsanex.gongfudaiv2.data.module.RegisterActivityModule_ProvideRegisterActivityViewFactory;
import com.galsanex.gongfudaiv2.data.service.UserCenterApiService;
import com.galsanex.gongfudaiv2.mvp.presenters.RegisterActivityPresenter;
import com.galsanex.gongfudaiv2.mvp.views.RegisterActivityView;
import com.galsanex.gongfudaiv2.views.activities.RegisterActivity;
import com.galsanex.gongfudaiv2.views.activities.RegisterActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRegisterComponent implements RegisterComponent {
  private Provider<RegisterActivityView> registerActivityViewProvider;

  private Provider<UserCenterApiService> userCenterApiServiceProvider;

  private Provider<RegisterActivityPresenter> registerActivityPresenterProvider;

  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  DaggerRegisterComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The view and service providers are created before the presenter provider because its factory
   * is given those provider objects directly. A reordering would hand it nulls and fail at first
   * use.
   */
  private void initialize(final Builder builder) {

    this.registerActivityViewProvider =
        DoubleCheck.provider(
            RegisterActivityModule_ProvideRegisterActivityViewFactory.create(
                builder.registerActivityModule));

    // This wrapper is the only link to the AppComponent in this class. It reads the service anew
    // on each get() and throws NullPointerException if the AppComponent yields null.
    this.userCenterApiServiceProvider =
        new Factory<UserCenterApiService>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserCenterApiService get() {
            return Preconditions.checkNotNull(
                appComponent.userCenterApiService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Cached with DoubleCheck: the presenter, and through it the view, is created at most once for
    // this component instance.
    this.registerActivityPresenterProvider =
        DoubleCheck.provider(
            RegisterActivityModule_ProvideRegisterActivityPresenterFactory.create(
                builder.registerActivityModule,
                registerActivityViewProvider,
                userCenterApiServiceProvider));

    this.registerActivityMembersInjector =
        RegisterActivity_MembersInjector.create(registerActivityPresenterProvider);
  }

  /**
   * Injection needs a fully built component, since the members injector was set up in
   * initialize(). The argument is returned unchanged after its fields are set.
   */
  @Override
  public RegisterActivity inject(RegisterActivity registerActivity) {
    registerActivityMembersInjector.injectMembers(registerActivity);
    return registerActivity;
  }

  public static final class Builder {
    RegisterActivityModule registerActivityModule;

    AppComponent appComponent;

    Builder() {}

    /**
     * Checks run in a fixed order. If both pieces are missing, the error names
     * RegisterActivityModule, because that check comes first.
     */
    public RegisterComponent build() {
      if (registerActivityModule == null) {
        throw new IllegalStateException(
            RegisterActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterComponent(this);
    }

    /**
     * Passing null throws NullPointerException here, so build() only ever sees null when this
     * setter was never called.
     */
    public Builder registerActivityModule(RegisterActivityModule registerActivityModule) {
      this.registerActivityModule = Preconditions.checkNotNull(registerActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
