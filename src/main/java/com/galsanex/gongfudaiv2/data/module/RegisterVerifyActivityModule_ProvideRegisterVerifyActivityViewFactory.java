/*
 * Adapts RegisterVerifyActivityModule.getView to Dagger's Factory interface. Each get() returns
 * the single view the module was constructed with.
 */
package com.galsanex.gongfudaiv2.data.module;

import com.galsanex.gongfudaiv2.mvp.views.RegisterVerifyActivityView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterVerifyActivityModule_ProvideRegisterVerifyActivityViewFactory
    implements Factory<RegisterVerifyActivityView> {
  private final RegisterVerifyActivityModule module;

  public RegisterVerifyActivityModule_ProvideRegisterVerifyActivityViewFactory(
      RegisterVerifyActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RegisterVerifyActivityView get() {
    // A null view stored in the module causes a NullPointerException with this message on every
    // call, so this factory never returns null.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterVerifyActivityView> create(RegisterVerifyActivityModule module) {
    return new RegisterVerifyActivityModule_ProvideRegisterVerifyActivityViewFactory(module);
  }
}
