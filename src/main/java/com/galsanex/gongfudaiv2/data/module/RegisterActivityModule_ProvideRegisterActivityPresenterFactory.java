/*
 * Creates RegisterActivityPresenter instances for Dagger. On each get() it obtains a
 * RegisterActivityView and a UserCenterApiService from the providers and passes them to
 * RegisterActivityModule.createPresenter. The factory keeps only the module and the two providers,
 * so a fresh presenter comes back on every request.
 */
package com.galsanex.gongfudaiv2.data.module;

import com.galsanex.gongfudaiv2.data.service.UserCenterApiService;
import com.galsanex.gongfudaiv2.mvp.presenters.RegisterActivityPresenter;
import com.galsanex.gongfudaiv2.mvp.views.RegisterActivityView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterActivityModule_ProvideRegisterActivityPresenterFactory
    implements Factory<RegisterActivityPresenter> {
  private final RegisterActivityModule module;
  private final Provider<RegisterActivityView> viewProvider;
  private final Provider<UserCenterApiService> serviceProvider;

  public RegisterActivityModule_ProvideRegisterActivityPresenterFactory(
      RegisterActivityModule module,
      Provider<RegisterActivityView> viewProvider,
      Provider<UserCenterApiService> serviceProvider) {
    // The assert lines guard against null only when the JVM runs with assertions enabled; in a
    // normal run they are skipped and the fields may hold null.
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RegisterActivityPresenter get() {
    // The view is fetched before the service because arguments are evaluated left to right; a null
    // presenter triggers a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.createPresenter(viewProvider.get(), serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that forwards to the constructor, so the same assert checks apply to what
   * is passed here.
   */
  public static Factory<RegisterActivityPresenter> create(
      RegisterActivityModule module,
      Provider<RegisterActivityView> viewProvider,
      Provider<UserCenterApiService> serviceProvider) {
    return new RegisterActivityModule_ProvideRegisterActivityPresenterFactory(
        module, viewProvider, serviceProvider);
  }
}
