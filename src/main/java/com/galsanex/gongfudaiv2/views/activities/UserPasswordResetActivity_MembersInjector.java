/*
 * Dagger members injector for UserPasswordResetActivity. It keeps a presenter provider, and
 * injectMembers sets the activity's presenter field from the provider's get. A null activity is
 * rejected with a NullPointerException.
 */
package com.galsanex.gongfudaiv2.views.activities;

import com.galsanex.gongfudaiv2.mvp.presenters.UserPasswordResetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserPasswordResetActivity_MembersInjector
    implements MembersInjector<UserPasswordResetActivity> {
  private final Provider<UserPasswordResetPresenter> presenterProvider;

  public UserPasswordResetActivity_MembersInjector(
      Provider<UserPasswordResetPresenter> presenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is stored.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserPasswordResetActivity> create(
      Provider<UserPasswordResetPresenter> presenterProvider) {
    return new UserPasswordResetActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserPasswordResetActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
