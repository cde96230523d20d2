/*
 * Wires the welcome screen in dependency order: providers for the welcome view, then the gateway
 * API service, then the presenter, and finally an injector that fills a WelcomeActivity from the
 * presenter provider. The view and presenter providers are wrapped in DoubleCheck, so one instance
 * of each is shared per component. The service provider is not wrapped and reaches the
 * AppComponent on each request.
 */
package com.galsanex.gongfudaiv2.data.component;

import com.galsanex.gongfudaiv2.data.module.WelcomeModule_ProvideWelcomePresenterFactory;
import com.galsanex.gongfudaiv2.data.module.WelcomeModule_ProvideWelcomeViewFactory;
import com.galsanex.gongfudaiv2.data.service.GateWayApiService;
import com.galsanex.gongfudaiv2.mvp.presenters.WelcomePresenter;
import com.galsanex.gongfudaiv2.mvp.views.WelcomeView;
import com.galsanex.gongfudaiv2.views.activities.WelcomeActivity;
import com.galsanex.gongfudaiv2.views.activities.WelcomeActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerWelcomeComponent implements WelcomeComponent {
  private Provider<WelcomeView> welcomeViewProvider;

  private Provider<GateWayApiService> gateWayApiServiceProvider;

  private Provider<WelcomePresenter> presenterProvider;

  private MembersInjector<WelcomeActivity> membersInjector;

  DaggerWelcomeComponent(DaggerWelcomeComponent$Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns an empty builder; its module and AppComponent must both be set before build()
   * succeeds.
   */
  public static DaggerWelcomeComponent$Builder newBuilder() {
    return new DaggerWelcomeComponent$Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final DaggerWelcomeComponent$Builder builder) {

    this.welcomeViewProvider =
        DoubleCheck.provider(WelcomeModule_ProvideWelcomeViewFactory.create(builder.welcomeModule));

    // The factory copies builder.appComponent right away, so it relies on build() having checked
    // that it is set.
    this.gateWayApiServiceProvider = new DaggerWelcomeComponent$1(this, builder);

    // The presenter factory receives the two provider fields assigned just above, so reordering
    // these assignments would pass nulls.
    this.presenterProvider =
        DoubleCheck.provider(
            WelcomeModule_ProvideWelcomePresenterFactory.create(
                builder.welcomeModule, welcomeViewProvider, gateWayApiServiceProvider));

    this.membersInjector = WelcomeActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public WelcomeActivity inject(WelcomeActivity activity) {
    membersInjector.injectMembers(activity);
    return activity;
  }
}
