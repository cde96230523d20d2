/*
 * Sets the presenter field of a RegisterVerifyActivity from a Dagger Provider. The injector is
 * built once through create, and injectMembers can then be called for each activity instance, with
 * each call asking the provider for a presenter.
 */
package com.galsanex.gongfudaiv2.views.activities;

import com.galsanex.gongfudaiv2.mvp.presenters.RegisterVerifyActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterVerifyActivity_MembersInjector implements MembersInjector<RegisterVerifyActivity> {
  private final Provider<RegisterVerifyActivityPresenter> presenterProvider;

  public RegisterVerifyActivity_MembersInjector(Provider<RegisterVerifyActivityPresenter> presenterProvider) {  
    // The assert runs only when assertions are enabled; otherwise a null provider fails later,
    // inside injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegisterVerifyActivity> create(Provider<RegisterVerifyActivityPresenter> presenterProvider) {
    return new RegisterVerifyActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegisterVerifyActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A null instance is rejected above, before the provider is asked for anything.
    instance.presenter = presenterProvider.get();
  }
}
