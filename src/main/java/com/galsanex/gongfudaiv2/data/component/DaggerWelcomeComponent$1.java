/*
 * Supplies GateWayApiService to the welcome graph by passing each get() call on to the
 * AppComponent taken from the builder at construction. Nothing is cached, so every call asks the
 * AppComponent again.
 */
package com.galsanex.gongfudaiv2.data.component;

import com.galsanex.gongfudaiv2.AppComponent;
import com.galsanex.gongfudaiv2.data.service.GateWayApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class DaggerWelcomeComponent$1 implements Factory<GateWayApiService> {
  private final AppComponent appComponent;

  final DaggerWelcomeComponent component;

  final DaggerWelcomeComponent$Builder builder;

  DaggerWelcomeComponent$1(DaggerWelcomeComponent component0, DaggerWelcomeComponent$Builder builder0) {
    this.component = component0;
    this.builder = builder0;
    this.appComponent = builder.appComponent;
  }

  @Override
  public GateWayApiService get() {
    return provideGateWayApiService();
  }

  public GateWayApiService provideGateWayApiService() {
    // If gateWayApiService() returns null, this throws a NullPointerException with this message.
    return Preconditions.checkNotNull(appComponent.gateWayApiService(), "Cannot return null from a non-@Nullable component method");
  }
}
