/*
 * Collects the two inputs the password-reset component needs, a UserPasswordResetModule and an
 * AppComponent, through chained setters, and build() turns them into a
 * DaggerUserPasswordResetComponent. Each setter rejects null at once, and build() rejects a call
 * where either input was never set.
 */
package com.galsanex.gongfudaiv2.data.component;

import com.galsanex.gongfudaiv2.AppComponent;
import com.galsanex.gongfudaiv2.data.module.UserPasswordResetModule;

import dagger.internal.Preconditions;

public final class DaggerUserPasswordResetComponent$Builder {
  UserPasswordResetModule userPasswordResetModule;

  AppComponent appComponent;

  DaggerUserPasswordResetComponent$Builder() {
  }

  /**
   * The module is checked first, so when both are missing the exception names the module. Both
   * checks run before construction, so initialize never sees a null module or parent.
   */
  public UserPasswordResetComponent build() {
    if (userPasswordResetModule == null) {
      throw new IllegalStateException(UserPasswordResetModule.class.getCanonicalName() + " must be set");
    }

    if (appComponent == null) {
      throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
    }

    return new DaggerUserPasswordResetComponent(this);
  }

  public DaggerUserPasswordResetComponent$Builder userPasswordResetModule(UserPasswordResetModule userPasswordResetModule) {
    this.userPasswordResetModule = Preconditions.checkNotNull(userPasswordResetModule);
    return this;
  }

  public DaggerUserPasswordResetComponent$Builder appComponent(AppComponent appComponent) {
    this.appComponent = Preconditions.checkNotNull(appComponent);
    return this;
  }
}
