/*
 * Wraps AboutModule.getView as a Dagger Factory, so get() returns the view the module was built
 * with, unchanged on every call.
 */
package com.galsanex.gongfudaiv2.data.module;

import com.galsanex.gongfudaiv2.mvp.views.AboutView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutModule_ProvideAboutViewFactory implements Factory<AboutView> {
  private final AboutModule module;

  public AboutModule_ProvideAboutViewFactory(AboutModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AboutView get() {
    // If the module was constructed with a null view, every call here throws a
    // NullPointerException.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AboutView> create(AboutModule module) {
    return new AboutModule_ProvideAboutViewFactory(module);
  }
}
