/*
 * Gives a UserNewPwdActivity its presenter through Dagger providers wired once per component. The
 * Builder requires a UserNewPwdModule and an AppComponent, and build() checks both before
 * constructing. initialize() memoizes the module's view, exposes the AppComponent's
 * UserCenterApiService through a forwarding factory, and memoizes a presenter made from the module
 * with those two providers. inject() passes that presenter to the activity and returns the
 * activity.
 */
package com.galsanex.gongfudaiv2.data.component;

import com.galsanex.gongfudaiv2.AppComponent;
import com.galsanex.gongfudaiv2.data.module.UserNewPwdModule;
import com.galsanex.gongfudaiv2.data.module.UserNewPwdModule_ProvideUserNewPwdViewFactory;
import com.galsanex.gongfudaiv2.data.module.UserNewPwdModule_ProvideuserNewPwdPresenterFactory;
import com.galsanex.gongfudaiv2.data.service.UserCenterApiService;
import com.galsanex.gongfudaiv2.mvp.presenters.UserNewPwdPresenter;
import com.galsanex.gongfudaiv2.mvp.views.UserNewPwdView;
import com.galsanex.gongfudaiv2.views.activities.UserNewPwdActivity;
import com.galsanex.gongfudaiv2.views.activities.UserNewPwdActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUserNewPwdComponent implements UserNewPwdComponent {
  private Provider<UserNewPwdView> userNewPwdViewProvider;

  private Provider<UserCenterApiService> userCenterApiServiceProvider;

  private Provider<UserNewPwdPresenter> userNewPwdPresenterProvider;

  private MembersInjector<UserNewPwdActivity> userNewPwdActivityMembersInjector;

  DaggerUserNewPwdComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The presenter factory is handed the view and service provider objects, so those two
   * assignments have to precede it. Otherwise it would capture nulls.
   */
  private void initialize(final Builder builder) {

    this.userNewPwdViewProvider =
        DoubleCheck.provider(UserNewPwdModule_ProvideUserNewPwdViewFactory.create(builder.userNewPwdModule));

    // Asks the AppComponent on each get() and rejects a null result with NullPointerException. The
    // AppComponent reference is fixed when this factory is created.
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

    // Memoized: the first request creates the presenter and every later inject() on this component
    // reuses it.
    this.userNewPwdPresenterProvider =
        DoubleCheck.provider(
            UserNewPwdModule_ProvideuserNewPwdPresenterFactory.create(
                builder.userNewPwdModule,
                userNewPwdViewProvider,
                userCenterApiServiceProvider));

    this.userNewPwdActivityMembersInjector =
        UserNewPwdActivity_MembersInjector.create(userNewPwdPresenterProvider);
  }

  /**
   * Returns its argument after filling it, so callers can inject and keep the reference in one
   * step.
   */
  @Override
  public UserNewPwdActivity inject(UserNewPwdActivity userNewPwdActivity) {
    userNewPwdActivityMembersInjector.injectMembers(userNewPwdActivity);
    return userNewPwdActivity;
  }

  public static final class Builder {
    UserNewPwdModule userNewPwdModule;

    AppComponent appComponent;

    Builder() {}

    /**
     * Neither dependency has a default. Omitting either one makes build() throw
     * IllegalStateException naming the missing type.
     */
    public UserNewPwdComponent build() {
      if (userNewPwdModule == null) {
        throw new IllegalStateException(UserNewPwdModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserNewPwdComponent(this);
    }

    public Builder userNewPwdModule(UserNewPwdModule userNewPwdModule) {
      this.userNewPwdModule = Preconditions.checkNotNull(userNewPwdModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
