/*
 * Provides UserNewPwdPresenter objects for Dagger. Each get() requests a UserNewPwdView and a
 * UserCenterApiService from the providers and passes them to UserNewPwdModule.createPresenter.
 * Since the result is never cached, repeated calls produce separate presenters.
 */
package com.galsanex.gongfudaiv2.data.module;

import com.galsanex.gongfudaiv2.data.service.UserCenterApiService;
import com.galsanex.gongfudaiv2.mvp.presenters.UserNewPwdPresenter;
import com.galsanex.gongfudaiv2.mvp.views.UserNewPwdView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserNewPwdModule_ProvideuserNewPwdPresenterFactory
    implements Factory<UserNewPwdPresenter> {
  private final UserNewPwdModule module;
  private final Provider<UserNewPwdView> viewProvider;
  private final Provider<UserCenterApiService> serviceProvider;

  public UserNewPwdModule_ProvideuserNewPwdPresenterFactory(
      UserNewPwdModule module,
      Provider<UserNewPwdView> viewProvider,
      Provider<UserCenterApiService> serviceProvider) {
    // These checks act only when assertions are enabled; otherwise null arguments pass through and
    // fail later inside get().
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public UserNewPwdPresenter get() {
    // The view is obtained before the service, by left-to-right argument evaluation, and a null
    // presenter is replaced by a NullPointerException.
    return Preconditions.checkNotNull(
        module.createPresenter(viewProvider.get(), serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserNewPwdPresenter> create(
      UserNewPwdModule module,
      Provider<UserNewPwdView> viewProvider,
      Provider<UserCenterApiService> serviceProvider) {
    return new UserNewPwdModule_ProvideuserNewPwdPresenterFactory(
        module, viewProvider, serviceProvider);
  }
}
