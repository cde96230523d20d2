/*
 * Exposes the view stored in a HomeActivityModule as a Dagger Factory; every get() returns that
 * same view object.
 */
package com.galsanex.gongfudaiv2.data.module;

import com.galsanex.gongfudaiv2.mvp.views.HomeActivityView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeActivityModule_ProvideHomeActivityViewFactory
    implements Factory<HomeActivityView> {
  private final HomeActivityModule module;

  public HomeActivityModule_ProvideHomeActivityViewFactory(HomeActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HomeActivityView get() {
    // Preconditions.checkNotNull turns a null view into a NullPointerException with this message,
    // so callers never receive null from this factory.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeActivityView> create(HomeActivityModule module) {
    return new HomeActivityModule_ProvideHomeActivityViewFactory(module);
  }
}
