/*
 * Wires the dependencies of an AboutActivity with Dagger providers. The Builder collects an
 * AboutModule and an AppComponent, build() checks that both are present, and the constructor hands
 * them to initialize(), which creates every provider once. The presenter comes from the module,
 * given the module's view and a GateWayApiService taken from the AppComponent. inject() then
 * pushes that presenter into the activity.
 */
package com.galsanex.gongfudaiv2.data.component;

import com.galsanex.gongfudaiv2.AppComponent;
import com.galsanex.gongfudaiv2.data.module.AboutModule;
import com.galsanex.gongfudaiv2.data.module.AboutModule_ProvideAboutPresenterFactory;
import com.galsanex.gongfudaiv2.data.module.AboutModule_ProvideAboutViewFactory;
import com.galsanex.gongfudaiv2.data.service.GateWayApiService;
import com.galsanex.gongfudaiv2.mvp.presenters.AboutPresenter;
import com.galsanex.gongfudaiv2.mvp.views.AboutView;
import com.galsanex.gongfudaiv2.views.activities.AboutActivity;
import com.galsanex.gongfudaiv2.views.activities.AboutActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAboutComponent implements AboutComponent {
  private Provider<AboutView> aboutViewProvider;

  private Provider<GateWayApiService> gateWayApiServiceProvider;

  private Provider<AboutPresenter> aboutPresenterProvider;

  private MembersInjector<AboutActivity> aboutActivityMembersInjector;

  DaggerAboutComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the view and service providers must be assigned before the presenter factory is
   * created, because that factory keeps the provider references it receives. If the order were
   * swapped, it would hold nulls.
   */
  private void initialize(final Builder builder) {

    this.aboutViewProvider =
        DoubleCheck.provider(AboutModule_ProvideAboutViewFactory.create(builder.aboutModule));

    // Not cached: each get() asks the AppComponent again, and a null result throws
    // NullPointerException. The AppComponent is copied from the builder when this factory is
    // created, so later builder changes do not reach it.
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

    // DoubleCheck keeps the first presenter it makes, so every inject() on this component instance
    // receives that same presenter.
    this.aboutPresenterProvider =
        DoubleCheck.provider(
            AboutModule_ProvideAboutPresenterFactory.create(
                builder.aboutModule, aboutViewProvider, gateWayApiServiceProvider));

    this.aboutActivityMembersInjector =
        AboutActivity_MembersInjector.create(aboutPresenterProvider);
  }

  @Override
  public void inject(AboutActivity aboutActivity) {
    aboutActivityMembersInjector.injectMembers(aboutActivity);
  }

  public static final class Builder {
    AboutModule aboutModule;

    AppComponent appComponent;

    Builder() {}

    /**
     * Both inputs are required. For example, calling build() after only aboutModule(...) throws
     * IllegalStateException, whose message is AppComponent's canonical name followed by " must be
     * set".
     */
    public AboutComponent build() {
      if (aboutModule == null) {
        throw new IllegalStateException(AboutModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAboutComponent(this);
    }

    public Builder aboutModule(AboutModule aboutModule) {
      this.aboutModule = Preconditions.checkNotNull(aboutModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
