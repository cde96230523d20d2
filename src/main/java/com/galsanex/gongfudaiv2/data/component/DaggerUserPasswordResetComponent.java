/*
 * Wires the password-reset screen: providers for the view, the API service and the presenter are
 * built from the builder's inputs, then used to fill an activity's injected fields. initialize
 * creates them in dependency order, with the view and service first because the presenter factory
 * takes both. The view and presenter providers are wrapped in DoubleCheck, so each component
 * instance hands out one shared object of each. The service provider is not wrapped and asks the
 * AppComponent on every request.
 */
package com.galsanex.gongfudaiv2.data.component;

import com.galsanex.gongfudaiv2.data.module.UserPasswordResetModule_ProvideUserPasswordResetPresenterFactory;
import com.galsanex.gongfudaiv2.data.module.UserPasswordResetModule_ProvideUserPasswordResetViewFactory;
import com.galsanex.gongfudaiv2.data.service.UserCenterApiService;
import com.galsanex.gongfudaiv2.mvp.presenters.UserPasswordResetPresenter;
import com.galsanex.gongfudaiv2.mvp.views.UserPasswordResetView;
import com.galsanex.gongfudaiv2.views.activities.UserPasswordResetActivity;
import com.galsanex.gongfudaiv2.views.activities.UserPasswordResetActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerUserPasswordResetComponent implements UserPasswordResetComponent {
  private Provider<UserPasswordResetView> userPasswordResetViewProvider;

  private Provider<UserCenterApiService> userCenterApiServiceProvider;

  private Provider<UserPasswordResetPresenter> presenterProvider;

  private MembersInjector<UserPasswordResetActivity> membersInjector;

  DaggerUserPasswordResetComponent(DaggerUserPasswordResetComponent$Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static DaggerUserPasswordResetComponent$Builder builder() {
    return new DaggerUserPasswordResetComponent$Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final DaggerUserPasswordResetComponent$Builder builder) {

    this.userPasswordResetViewProvider =
        DoubleCheck.provider(
            UserPasswordResetModule_ProvideUserPasswordResetViewFactory.create(
                builder.userPasswordResetModule));

    // This factory reads builder.appComponent when it is constructed, so the builder must already
    // hold it, which build() ensures.
    this.userCenterApiServiceProvider = new DaggerUserPasswordResetComponent$1(this, builder);

    // The two providers passed here are the fields set just above, so moving this assignment
    // earlier would pass nulls to the presenter factory.
    this.presenterProvider =
        DoubleCheck.provider(
            UserPasswordResetModule_ProvideUserPasswordResetPresenterFactory.create(
                builder.userPasswordResetModule,
                userPasswordResetViewProvider,
                userCenterApiServiceProvider));

    // The injector is given only the presenter provider, so the activity's injected members come
    // from that provider alone.
    this.membersInjector = UserPasswordResetActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public UserPasswordResetActivity inject(UserPasswordResetActivity activity) {
    membersInjector.injectMembers(activity);
    return activity;
  }
}
