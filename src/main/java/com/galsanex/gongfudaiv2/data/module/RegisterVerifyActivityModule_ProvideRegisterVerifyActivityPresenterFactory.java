/*
 * Supplies RegisterVerifyActivityPresenter objects through Dagger's Factory interface. get() pulls
 * a view from viewProvider and a UserCenterApiService from serviceProvider, then calls
 * RegisterVerifyActivityModule.createPresenter with them. As the module constructs with new and
 * this class stores no result, every get() returns a different presenter instance.
 */
package com.galsanex.gongfudaiv2.data.module;

import com.galsanex.gongfudaiv2.data.service.UserCenterApiService;
import com.galsanex.gongfudaiv2.mvp.presenters.RegisterVerifyActivityPresenter;
import com.galsanex.gongfudaiv2.mvp.views.RegisterVerifyActivityView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterVerifyActivityModule_ProvideRegisterVerifyActivityPresenterFactory
    implements Factory<RegisterVerifyActivityPresenter> {
  private final RegisterVerifyActivityModule module;
  private final Provider<RegisterVerifyActivityView> viewProvider;
  private final Provider<UserCenterApiService> serviceProvider;

  public RegisterVerifyActivityModule_ProvideRegisterVerifyActivityPresenterFactory(
      RegisterVerifyActivityModule module,
      Provider<RegisterVerifyActivityView> viewProvider,
      Provider<UserCenterApiService> serviceProvider) {
    // Each assert rejects a null only under -ea; with assertions disabled the null is kept and the
    // first get() fails with a NullPointerException.
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RegisterVerifyActivityPresenter get() {
    // The two provider calls happen on every invocation, view first and service second, and a null
    // presenter from the module is turned into a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.createPresenter(viewProvider.get(), serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Forwards straight to the constructor; callers get a new factory object each time, holding the
   * given module and providers.
   */
  public static Factory<RegisterVerifyActivityPresenter> create(
      RegisterVerifyActivityModule module,
      Provider<RegisterVerifyActivityView> viewProvider,
      Provider<UserCenterApiService> serviceProvider) {
    return new RegisterVerifyActivityModule_ProvideRegisterVerifyActivityPresenterFactory(
        module, viewProvider, serviceProvider);
  }
}
