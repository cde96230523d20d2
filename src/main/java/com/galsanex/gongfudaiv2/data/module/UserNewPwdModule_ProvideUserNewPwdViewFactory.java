/*
 * Makes the view stored in a UserNewPwdModule available as a Dagger Factory, with get() returning
 * that one view on each call.
 */
package com.galsanex.gongfudaiv2.data.module;

import com.galsanex.gongfudaiv2.mvp.views.UserNewPwdView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserNewPwdModule_ProvideUserNewPwdViewFactory implements Factory<UserNewPwdView> {
  private final UserNewPwdModule module;

  public UserNewPwdModule_ProvideUserNewPwdViewFactory(UserNewPwdModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public UserNewPwdView get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module's
    // view is null.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserNewPwdView> create(UserNewPwdModule module) {
    return new UserNewPwdModule_ProvideUserNewPwdViewFactory(module);
  }
}
