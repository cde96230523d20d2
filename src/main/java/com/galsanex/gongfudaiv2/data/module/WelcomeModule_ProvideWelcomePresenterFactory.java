package com.galsanex.gongfudaiv2.data.module;

import com.galsanex.gongfudaiv2.data.service.GateWayApiService;
import com.galsanex.gongfudaiv2.mvp.presenters.WelcomePresenter;
import com.galsanex.gongfudaiv2.mvp.views.WelcomeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a WelcomePresenter that the module builds from a view and an API service. Both are
 * taken fresh from their providers on every get call.
 */
public final class WelcomeModule_ProvideWelcomePresenterFactory implements Factory<WelcomePresenter> {
  private final WelcomeModule module;

  private final Provider<WelcomeView> viewProvider;

  private final Provider<GateWayApiService> apiServiceProvider;

  public WelcomeModule_ProvideWelcomePresenterFactory(
      WelcomeModule module, Provider<WelcomeView> viewProvider, Provider<GateWayApiService> apiServiceProvider) {  
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public WelcomePresenter get() {  
    // A null from createPresenter throws here, so it never reaches the injection site.
    return Preconditions.checkNotNull(
        module.createPresenter(viewProvider.get(), apiServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WelcomePresenter> create(
      WelcomeModule module, Provider<WelcomeView> viewProvider, Provider<GateWayApiService> apiServiceProvider) {  
    return new WelcomeModule_ProvideWelcomePresenterFactory(module, viewProvider, apiServiceProvider);
  }
}
