/*
 * Presents the view held by a RegisterActivityModule as a Dagger Factory, returning that same
 * object from every get().
 */
package com.galsanex.gongfudaiv2.data.module;

import com.galsanex.gongfudaiv2.mvp.views.RegisterActivityView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterActivityModule_ProvideRegisterActivityViewFactory
    implements Factory<RegisterActivityView> {
  private final RegisterActivityModule module;

  public RegisterActivityModule_ProvideRegisterActivityViewFactory(RegisterActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RegisterActivityView get() {
    // When the module holds a null view, this throws a NullPointerException carrying the message
    // instead of returning null.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterActivityView> create(RegisterActivityModule module) {
    return new RegisterActivityModule_ProvideRegisterActivityViewFactory(module);
  }
}
