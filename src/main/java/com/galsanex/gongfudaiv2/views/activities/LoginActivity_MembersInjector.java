/*
 * Sets the presenter field of a login activity from the provider given at construction, calling
 * get on that provider once per injectMembers call.
 */
package com.galsanex.gongfudaiv2.views.activities;

import com.galsanex.gongfudaiv2.mvp.presenters.LoginActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginActivityPresenter> presenterProvider;

  public LoginActivity_MembersInjector(
      Provider<LoginActivityPresenter> presenterProvider) {
    // The assert checks only when assertions are enabled; otherwise a null provider is accepted
    // and fails at presenterProvider.get during injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginActivityPresenter> presenterProvider) {
    return new LoginActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
