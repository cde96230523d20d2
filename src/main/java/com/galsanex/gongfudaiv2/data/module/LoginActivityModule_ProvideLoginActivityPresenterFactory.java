/*
 * Builds LoginActivityPresenter objects through Dagger's Factory interface. Each get() asks
 * viewProvider and serviceProvider for a view and a UserCenterApiService, then delegates
 * construction to LoginActivityModule.createPresenter. No instance is held between calls, so each
 * get() yields a separate presenter.
 */
package com.galsanex.gongfudaiv2.data.module;

import com.galsanex.gongfudaiv2.data.service.UserCenterApiService;
import com.galsanex.gongfudaiv2.mvp.presenters.LoginActivityPresenter;
import com.galsanex.gongfudaiv2.mvp.views.LoginActivityView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginActivityModule_ProvideLoginActivityPresenterFactory
    implements Factory<LoginActivityPresenter> {
  private final LoginActivityModule module;
  private final Provider<LoginActivityView> viewProvider;
  private final Provider<UserCenterApiService> serviceProvider;

  public LoginActivityModule_ProvideLoginActivityPresenterFactory(
      LoginActivityModule module,
      Provider<LoginActivityView> viewProvider,
      Provider<UserCenterApiService> serviceProvider) {
    // Enforced only with assertions enabled; without them, nulls are stored silently and surface
    // as a NullPointerException once get() runs.
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public LoginActivityPresenter get() {
    // Both providers are consulted on every call, view first, and a null presenter is rejected
    // with a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.createPresenter(viewProvider.get(), serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginActivityPresenter> create(
      LoginActivityModule module,
      Provider<LoginActivityView> viewProvider,
      Provider<UserCenterApiService> serviceProvider) {
    return new LoginActivityModule_ProvideLoginActivityPresenterFactory(
        module, viewProvider, serviceProvider);
  }
}
