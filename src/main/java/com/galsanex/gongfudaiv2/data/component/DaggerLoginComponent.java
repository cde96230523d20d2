/*
 * Supplies a LoginActivity with its presenter through a chain of Dagger providers. The Builder
 * gathers a LoginActivityModule and an AppComponent, and build() checks them before constructing.
 * initialize() turns the module's view provider and the AppComponent's UserCenterApiService into
 * inputs for a single memoized presenter. inject() hands that presenter to the activity through
 * its members injector, so build() must complete before any injection.
 */
package com.galsanex.gongfudaiv2.data.component;

import com.galsanex.gongfudaiv2.AppComponent;
import com.galsanex.gongfudaiv2.data.module.LoginActivityModule;
import com.galsanex.gongfudaiv2.data.module.LoginActivityModule_ProvideLoginActivityPresenterFactory;
import com.galsanex.gongfudaiv2.data.module.LoginActivityModule_ProvideLoginActivityViewFactory;
import com.galsanex.gongfudaiv2.data.service.UserCenterApiService;
import com.galsanex.gongfudaiv2.mvp.presenters.LoginActivityPresenter;
import com.galsanex.gongfudaiv2.mvp.views.LoginActivityView;
import com.galsanex.gongfudaiv2.views.activities.LoginActivity;
import com.galsanex.gongfudaiv2.views.activities.LoginActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLoginComponent implements LoginComponent {
  private Provider<LoginActivityView> loginActivityViewProvider;

  private Provider<UserCenterApiService> userCenterApiServiceProvider;

  private Provider<LoginActivityPresenter> loginActivityPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  /**
   * The assert only runs when assertions are enabled. Construction normally goes through build(),
   * which has already rejected a missing module or AppComponent.
   */
  DaggerLoginComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Steps run top to bottom because the presenter factory captures the view and service provider
   * objects as arguments. Both must already be non-null fields at that point.
   */
  private void initialize(final Builder builder) {

    this.loginActivityViewProvider =
        DoubleCheck.provider(
            LoginActivityModule_ProvideLoginActivityViewFactory.create(
                builder.loginActivityModule));

    // Each get() forwards to the AppComponent, with no caching here. A null UserCenterApiService
    // fails fast with NullPointerException instead of reaching the presenter.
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

    // DoubleCheck makes the first get() create the presenter and later calls return it, giving one
    // presenter per component instance.
    this.loginActivityPresenterProvider =
        DoubleCheck.provider(
            LoginActivityModule_ProvideLoginActivityPresenterFactory.create(
                builder.loginActivityModule,
                loginActivityViewProvider,
                userCenterApiServiceProvider));

    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(loginActivityPresenterProvider);
  }

  @Override
  public LoginActivity inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
    return loginActivity;
  }

  public static final class Builder {
    LoginActivityModule loginActivityModule;

    AppComponent appComponent;

    Builder() {}

    public LoginComponent build() {
      if (loginActivityModule == null) {
        throw new IllegalStateException(
            LoginActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    /**
     * Null is rejected immediately with NullPointerException. Calling this twice keeps only the
     * last module.
     */
    public Builder loginActivityModule(LoginActivityModule loginActivityModule) {
      this.loginActivityModule = Preconditions.checkNotNull(loginActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
