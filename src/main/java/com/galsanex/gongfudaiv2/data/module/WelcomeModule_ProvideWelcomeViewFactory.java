package com.galsanex.gongfudaiv2.data.module;

import com.galsanex.gongfudaiv2.mvp.views.WelcomeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the WelcomeView the module holds. A null view throws in get instead of being injected.
 */
public final class WelcomeModule_ProvideWelcomeViewFactory implements Factory<WelcomeView> {
  private final WelcomeModule module;

  public WelcomeModule_ProvideWelcomeViewFactory(WelcomeModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public WelcomeView get() {  
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WelcomeView> create(WelcomeModule module) {  
    return new WelcomeModule_ProvideWelcomeViewFactory(module);
  }
}
