/*
 * Supplies the UserCenterApiService to the password-reset graph by passing each get() call on to
 * the AppComponent taken from the builder when this factory is made. Nothing is cached here, so
 * every call asks the AppComponent again.
 */
package com.galsanex.gongfudaiv2.data.component;

import com.galsanex.gongfudaiv2.AppComponent;
import com.galsanex.gongfudaiv2.data.service.UserCenterApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class DaggerUserPasswordResetComponent$1 implements Factory<UserCenterApiService> {
  private final AppComponent appComponent;

  final DaggerUserPasswordResetComponent component;

  final DaggerUserPasswordResetComponent$Builder builder;

  DaggerUserPasswordResetComponent$1(DaggerUserPasswordResetComponent component0, DaggerUserPasswordResetComponent$Builder builder0) {
    this.component = component0;
    this.builder = builder0;
    this.appComponent = builder.appComponent;
  }

  @Override
  public UserCenterApiService get() {
    return provideUserCenterApiService();
  }

  public UserCenterApiService provideUserCenterApiService() {
    // If userCenterApiService() returns null, this throws a NullPointerException with this message
    // instead of handing null to the presenter.
    return Preconditions.checkNotNull(appComponent.userCenterApiService(), "Cannot return null from a non-@Nullable component method");
  }
}
