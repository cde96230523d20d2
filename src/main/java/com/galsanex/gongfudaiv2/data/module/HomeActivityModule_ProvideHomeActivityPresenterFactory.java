/*
 * Produces HomeActivityPresenter instances on demand: get() draws a HomeActivityView and a
 * GateWayApiService from its two providers and passes them to HomeActivityModule.createPresenter.
 * Because the module calls new each time and nothing is kept here, two calls to get() give two
 * distinct presenters.
 */
package com.galsanex.gongfudaiv2.data.module;

import com.galsanex.gongfudaiv2.data.service.GateWayApiService;
import com.galsanex.gongfudaiv2.mvp.presenters.HomeActivityPresenter;
import com.galsanex.gongfudaiv2.mvp.views.HomeActivityView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeActivityModule_ProvideHomeActivityPresenterFactory
    implements Factory<HomeActivityPresenter> {
  private final HomeActivityModule module;
  private final Provider<HomeActivityView> viewProvider;
  private final Provider<GateWayApiService> serviceProvider;

  public HomeActivityModule_ProvideHomeActivityPresenterFactory(
      HomeActivityModule module,
      Provider<HomeActivityView> viewProvider,
      Provider<GateWayApiService> serviceProvider) {
    // The null checks depend on the -ea JVM flag; with assertions off, a null module or provider
    // is accepted here and fails on the first get().
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public HomeActivityPresenter get() {
    // Java evaluates the arguments left to right, so the view provider is always queried before
    // the service provider.
    return Preconditions.checkNotNull(
        module.createPresenter(viewProvider.get(), serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeActivityPresenter> create(
      HomeActivityModule module,
      Provider<HomeActivityView> viewProvider,
      Provider<GateWayApiService> serviceProvider) {
    return new HomeActivityModule_ProvideHomeActivityPresenterFactory(
        module, viewProvider, serviceProvider);
  }
}
