/*
 * Wraps UserPasswordResetModule.getView as a Dagger Factory; get() returns the module's stored
 * view each time it is called.
 */
package com.galsanex.gongfudaiv2.data.module;

import com.galsanex.gongfudaiv2.mvp.views.UserPasswordResetView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserPasswordResetModule_ProvideUserPasswordResetViewFactory
    implements Factory<UserPasswordResetView> {
  private final UserPasswordResetModule module;

  public UserPasswordResetModule_ProvideUserPasswordResetViewFactory(UserPasswordResetModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public UserPasswordResetView get() {
    // If that stored view is null, this line throws a NullPointerException with the message shown,
    // so no caller ever receives null.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserPasswordResetView> create(UserPasswordResetModule module) {
    return new UserPasswordResetModule_ProvideUserPasswordResetViewFactory(module);
  }
}
