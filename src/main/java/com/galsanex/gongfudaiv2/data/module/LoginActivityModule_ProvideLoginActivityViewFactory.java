/*
 * Turns LoginActivityModule.getView into a Dagger Factory whose get() returns the module's view
 * each time it is called.
 */
package com.galsanex.gongfudaiv2.data.module;

import com.galsanex.gongfudaiv2.mvp.views.LoginActivityView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginActivityModule_ProvideLoginActivityViewFactory implements Factory<LoginActivityView> {
  private final LoginActivityModule module;

  public LoginActivityModule_ProvideLoginActivityViewFactory(LoginActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LoginActivityView get() {
    // A module created with a null view makes this call throw a NullPointerException rather than
    // hand back null.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginActivityView> create(LoginActivityModule module) {
    return new LoginActivityModule_ProvideLoginActivityViewFactory(module);
  }
}
