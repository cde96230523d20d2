/*
 * Dagger members injector for RegisterActivity: it holds a presenter Provider, and injectMembers
 * assigns whatever that provider returns to the activity's presenter field, rejecting a null
 * activity with NullPointerException. create is a static factory that calls the constructor.
 */
package com.galsanex.gongfudaiv2.views.activities;

import com.galsanex.gongfudaiv2.mvp.presenters.RegisterActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<RegisterActivityPresenter> presenterProvider;

  public RegisterActivity_MembersInjector(Provider<RegisterActivityPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegisterActivity> create(Provider<RegisterActivityPresenter> presenterProvider) {
    return new RegisterActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegisterActivity activity) {
    if (activity == null)
      throw new NullPointerException("Cannot inject members into a null reference"); 
    activity.presenter = this.presenterProvider.get();
  }
}
