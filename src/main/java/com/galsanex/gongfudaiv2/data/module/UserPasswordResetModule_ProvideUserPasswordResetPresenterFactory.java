/*
 * Builds UserPasswordResetPresenter instances through Dagger's Factory interface. On each get() it
 * draws a UserPasswordResetView and a UserCenterApiService from its providers and hands them to
 * UserPasswordResetModule.createPresenter. No presenter is stored in this class, so each call
 * returns a new one.
 */
package com.galsanex.gongfudaiv2.data.module;

import com.galsanex.gongfudaiv2.data.service.UserCenterApiService;
import com.galsanex.gongfudaiv2.mvp.presenters.UserPasswordResetPresenter;
import com.galsanex.gongfudaiv2.mvp.views.UserPasswordResetView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserPasswordResetModule_ProvideUserPasswordResetPresenterFactory
    implements Factory<UserPasswordResetPresenter> {
  private final UserPasswordResetModule module;
  private final Provider<UserPasswordResetView> viewProvider;
  private final Provider<UserCenterApiService> serviceProvider;

  public UserPasswordResetModule_ProvideUserPasswordResetPresenterFactory(
      UserPasswordResetModule module,
      Provider<UserPasswordResetView> viewProvider,
      Provider<UserCenterApiService> serviceProvider) {
    // Null checks here apply only when the JVM runs with -ea; without it a null is accepted and
    // surfaces as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public UserPasswordResetPresenter get() {
    // The view provider is called before the service provider on every call, and a null presenter
    // leads to a NullPointerException carrying this message rather than a null return.
    return Preconditions.checkNotNull(
        module.createPresenter(viewProvider.get(), serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static helper that simply invokes the constructor, so it imposes no checks beyond the asserts
   * there.
   */
  public static Factory<UserPasswordResetPresenter> create(
      UserPasswordResetModule module,
      Provider<UserPasswordResetView> viewProvider,
      Provider<UserCenterApiService> serviceProvider) {
    return new UserPasswordResetModule_ProvideUserPasswordResetPresenterFactory(
        module, viewProvider, serviceProvider);
  }
}
