/*
 * Assembles the providers that give a HomeActivity its presenter. A Builder takes a
 * HomeActivityModule and an AppComponent, and build() refuses to continue unless both are set.
 * initialize() runs once per component. It memoizes the module's view, wraps the AppComponent's
 * GateWayApiService in a pass-through factory, and memoizes a presenter built from those two.
 * inject() fills the activity from that presenter provider and returns the activity.
 */
package com.galsanex.gongfudaiv2.data.component;

import com.galsanex.gongfudaiv2.AppComponent;
import com.galsanex.gongfudaiv2.data.module.HomeActivityModule;
import com.galsanex.gongfudaiv2.data.module.HomeActivityModule_ProvideHomeActivityPresenterFactory;
import com.galsanex.gongfudaiv2.data.module.HomeActivityModule_ProvideHomeActivityViewFactory;
import com.galsanex.gongfudaiv2.data.service.GateWayApiService;
import com.galsanex.gongfudaiv2.mvp.presenters.HomeActivityPresenter;
import com.galsanex.gongfudaiv2.mvp.views.HomeActivityView;
import com.galsanex.gongfudaiv2.views.activities.HomeActivity;
import com.galsanex.gongfudaiv2.views.activities.HomeActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeActivityComponent implements HomeActivityComponent {
  private Provider<HomeActivityView> homeActivityViewProvider;

  private Provider<GateWayApiService> gateWayApiServiceProvider;

  private Provider<HomeActivityPresenter> homeActivityPresenterProvider;

  private MembersInjector<HomeActivity> homeActivityMembersInjector;

  DaggerHomeActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The presenter factory receives the view and service providers as arguments, so those two
   * fields must be assigned first. Moving the presenter step above them would pass null providers.
   */
  private void initialize(final Builder builder) {

    this.homeActivityViewProvider =
        DoubleCheck.provider(HomeActivityModule_ProvideHomeActivityViewFactory.create(builder.homeActivityModule));

    // Delegates on every call rather than caching. The AppComponent reference is fixed when this
    // factory is built, and a null service from it raises NullPointerException with the message
    // below.
    this.gateWayApiServiceProvider =
        new Factory<GateWayApiService>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public GateWayApiService get() {
            return Preconditions.checkNotNull(
                appComponent.gateWayApiService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Memoized per component: two inject() calls on the same DaggerHomeActivityComponent share one
    // presenter, while a second component builds its own.
    this.homeActivityPresenterProvider =
        DoubleCheck.provider(
            HomeActivityModule_ProvideHomeActivityPresenterFactory.create(
                builder.homeActivityModule, homeActivityViewProvider, gateWayApiServiceProvider));

    this.homeActivityMembersInjector =
        HomeActivity_MembersInjector.create(homeActivityPresenterProvider);
  }

  /**
   * Returns the same activity it was given, after its members are filled, so the caller can use
   * the result inline.
   */
  @Override
  public HomeActivity inject(HomeActivity homeActivity) {
    homeActivityMembersInjector.injectMembers(homeActivity);
    return homeActivity;
  }

  public static final class Builder {
    HomeActivityModule homeActivityModule;

    AppComponent appComponent;

    Builder() {}

    /**
     * Validation happens here rather than in the setters' absence, so a builder missing either
     * piece fails before any provider is created.
     */
    public HomeActivityComponent build() {
      if (homeActivityModule == null) {
        throw new IllegalStateException(HomeActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeActivityComponent(this);
    }

    public Builder homeActivityModule(HomeActivityModule homeActivityModule) {
      this.homeActivityModule = Preconditions.checkNotNull(homeActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
