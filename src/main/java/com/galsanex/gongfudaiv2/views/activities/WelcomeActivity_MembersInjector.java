/*
 * Sets a WelcomeActivity's presenter field from a Provider each time injectMembers runs.
 */
package com.galsanex.gongfudaiv2.views.activities;

import com.galsanex.gongfudaiv2.mvp.presenters.WelcomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
    private final Provider<WelcomePresenter> presenterProvider;

    public WelcomeActivity_MembersInjector(Provider<WelcomePresenter> presenterProvider) {
        // This check runs only when the JVM has assertions enabled, and otherwise a null provider
        // is stored.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<WelcomeActivity> create(Provider<WelcomePresenter> presenterProvider) {
        return new WelcomeActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(WelcomeActivity instance) {
        if (instance == null) {
            // A null activity is rejected before the provider is called.
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each call asks the provider again, so a second injection replaces the field with the
            // provider's current value.
            instance.presenter = (WelcomePresenter) presenterProvider.get();
        }
    }
}
