/*
 * Fills AboutActivity's presenter field from a Provider each time injectMembers runs. The provider
 * is checked only by an assert, which runs only when assertions are enabled. A null activity
 * always throws.
 */
package com.galsanex.gongfudaiv2.views.activities;

import com.galsanex.gongfudaiv2.mvp.presenters.AboutPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<AboutPresenter> presenterProvider;

  public AboutActivity_MembersInjector(Provider<AboutPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AboutActivity> create(Provider<AboutPresenter> presenterProvider) {
    return new AboutActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider decides whether each injection gets a new presenter or a shared one.
    instance.presenter = presenterProvider.get();
  }
}
