/*
 * Supplies AboutPresenter objects through Dagger's Factory interface. Each get() asks the view
 * provider and then the service provider for a value and hands both to
 * AboutModule.createPresenter. Nothing is cached, so every call returns a newly built presenter.
 */
package com.galsanex.gongfudaiv2.data.module;

import com.galsanex.gongfudaiv2.data.service.GateWayApiService;
import com.galsanex.gongfudaiv2.mvp.presenters.AboutPresenter;
import com.galsanex.gongfudaiv2.mvp.views.AboutView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AboutModule_ProvideAboutPresenterFactory implements Factory<AboutPresenter> {
  private final AboutModule module;
  private final Provider<AboutView> viewProvider;
  private final Provider<GateWayApiService> serviceProvider;

  public AboutModule_ProvideAboutPresenterFactory(
      AboutModule module,
      Provider<AboutView> viewProvider,
      Provider<GateWayApiService> serviceProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored as is and shows up later as an exception inside get().
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AboutPresenter get() {
    // A null result from the module raises a NullPointerException with this message instead of
    // being returned to the caller.
    return Preconditions.checkNotNull(
        module.createPresenter(viewProvider.get(), serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AboutPresenter> create(
      AboutModule module,
      Provider<AboutView> viewProvider,
      Provider<GateWayApiService> serviceProvider) {
    return new AboutModule_ProvideAboutPresenterFactory(module, viewProvider, serviceProvider);
  }
}
