/*
 * Sets the presenter field of a UserNewPwdActivity from a Dagger Provider. The injector is built
 * once through create, then injectMembers fills each activity instance passed to it.
 */
package com.galsanex.gongfudaiv2.views.activities;

import com.galsanex.gongfudaiv2.mvp.presenters.UserNewPwdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserNewPwdActivity_MembersInjector implements MembersInjector<UserNewPwdActivity> {
  private final Provider<UserNewPwdPresenter> presenterProvider;

  public UserNewPwdActivity_MembersInjector(Provider<UserNewPwdPresenter> presenterProvider) {  
    // This check runs only with assertions enabled; otherwise a null provider fails later, inside
    // injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserNewPwdActivity> create(Provider<UserNewPwdPresenter> presenterProvider) {
    return new UserNewPwdActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserNewPwdActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider anew, so it decides whether the activity gets a shared or a
    // fresh presenter.
    instance.presenter = presenterProvider.get();
  }
}
