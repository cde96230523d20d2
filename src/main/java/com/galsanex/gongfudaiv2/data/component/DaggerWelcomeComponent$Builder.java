/*
 * Gathers a WelcomeModule and an AppComponent through chained setters and builds a
 * DaggerWelcomeComponent from them. Each setter throws at once on null. build() throws
 * IllegalStateException naming the first input that was never set, and it checks the module before
 * the AppComponent.
 */
package com.galsanex.gongfudaiv2.data.component;

import com.galsanex.gongfudaiv2.AppComponent;
import com.galsanex.gongfudaiv2.data.module.WelcomeModule;

import dagger.internal.Preconditions;

public final class DaggerWelcomeComponent$Builder {
  WelcomeModule welcomeModule;

  AppComponent appComponent;

  DaggerWelcomeComponent$Builder() {
  }

  public WelcomeComponent build() {
    if (welcomeModule == null) {
      throw new IllegalStateException(WelcomeModule.class.getCanonicalName() + " must be set");
    }

    if (appComponent == null) {
      throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
    }

    return new DaggerWelcomeComponent(this);
  }

  public DaggerWelcomeComponent$Builder welcomeModule(WelcomeModule welcomeModule) {
    this.welcomeModule = Preconditions.checkNotNull(welcomeModule);
    return this;
  }

  public DaggerWelcomeComponent$Builder appComponent(AppComponent appComponent) {
    this.appComponent = Preconditions.checkNotNull(appComponent);
    return this;
  }
}
