/*
 * Fills HomeActivity's presenter field from a Provider; create builds the injector, and each
 * injectMembers call assigns whatever presenterProvider.get() returns at that moment.
 */
package com.galsanex.gongfudaiv2.views.activities;

import com.galsanex.gongfudaiv2.mvp.presenters.HomeActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<HomeActivityPresenter> presenterProvider;

  public HomeActivity_MembersInjector(Provider<HomeActivityPresenter> presenterProvider) {  
    // This check only runs when Java assertions are enabled; otherwise a null provider is stored
    // and fails at the first injectMembers call.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeActivity> create(Provider<HomeActivityPresenter> presenterProvider) {  
      return new HomeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
