/*
 * Wires the dependencies of a RegisterVerifyActivity through Dagger providers. Callers obtain a
 * Builder from builder(), set a RegisterVerifyActivityModule and an AppComponent, and call
 * build(). Any missing piece throws IllegalStateException. The constructor then runs initialize()
 * once. That step builds a memoized view, a forwarding provider for the AppComponent's
 * UserCenterApiService, and a memoized presenter fed by both. inject() writes the presenter into
 * the activity and returns it.
 */
package com.galsanex.gongfudaiv2.data.component;

import com.galsanex.gongfudaiv2.AppComponent;
import com.galsanex.gongfudaiv2.data.module.RegisterVerifyActivityModule;
import com.galsanex.gongfudaiv2.data.module.RegisterVerifyActivityModule_ProvideRegisterVerifyActivityPresenterFactory;
import com.galsanex.gongfudaiv2.data.module.RegisterVerifyActivityModule_ProvideRegisterVerifyActivityViewFactory;
import com.galsanex.gongfudaiv2.data.service.UserCenterApiService;
import com.galsanex.gongfudaiv2.mvp.presenters.RegisterVerifyActivityPresenter;
import com.galsanex.gongfudaiv2.mvp.views.RegisterVerifyActivityView;
import com.galsanex.gongfudaiv2.views.activities.RegisterVerifyActivity;
import com.galsanex.gongfudaiv2.views.activities.RegisterVerifyActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRegisterVerifyComponent implements RegisterVerifyComponent {
  private Provider<RegisterVerifyActivityView> registerVerifyActivityViewProvider;

  private Provider<UserCenterApiService> userCenterApiServiceProvider;

  private Provider<RegisterVerifyActivityPresenter> registerVerifyActivityPresenterProvider;

  private MembersInjector<RegisterVerifyActivity> registerVerifyActivityMembersInjector;

  /**
   * Package-private, so outside code reaches this only through the Builder. The assert is active
   * only when the JVM has assertions enabled.
   */
  DaggerRegisterVerifyComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is a dependency of the next: the presenter factory receives the view and service
   * providers when it is created, so those fields must be filled first.
   */
  private void initialize(final Builder builder) {

    this.registerVerifyActivityViewProvider =
        DoubleCheck.provider(
            RegisterVerifyActivityModule_ProvideRegisterVerifyActivityViewFactory.create(
                builder.registerVerifyActivityModule));

    // Forwards every request to the AppComponent captured from the builder at this point. Nothing
    // is cached, and a null service triggers NullPointerException with the message below.
    this.userCenterApiServiceProvider =
        new Factory<UserCenterApiService>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserCenterApiService get() {
            return Preconditions.checkNotNull(
                appComponent.userCenterApiService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The DoubleCheck wrapper makes the presenter a single shared instance for this component.
    // Repeated inject() calls, even on different activities, receive the same object.
    this.registerVerifyActivityPresenterProvider =
        DoubleCheck.provider(
            RegisterVerifyActivityModule_ProvideRegisterVerifyActivityPresenterFactory.create(
                builder.registerVerifyActivityModule,
                registerVerifyActivityViewProvider,
                userCenterApiServiceProvider));

    this.registerVerifyActivityMembersInjector =
        RegisterVerifyActivity_MembersInjector.create(registerVerifyActivityPresenterProvider);
  }

  /**
   * The activity comes back unchanged apart from its injected members, so the call can be used
   * inside an expression.
   */
  @Override
  public RegisterVerifyActivity inject(RegisterVerifyActivity registerVerifyActivity) {
    registerVerifyActivityMembersInjector.injectMembers(registerVerifyActivity);
    return registerVerifyActivity;
  }

  public static final class Builder {
    RegisterVerifyActivityModule registerVerifyActivityModule;

    AppComponent appComponent;

    Builder() {}

    /**
     * For example, a builder with only appComponent(...) set fails at the first check with the
     * RegisterVerifyActivityModule's canonical name plus " must be set".
     */
    public RegisterVerifyComponent build() {
      if (registerVerifyActivityModule == null) {
        throw new IllegalStateException(
            RegisterVerifyActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterVerifyComponent(this);
    }

    /**
     * Fails at once with NullPointerException on null. Setting a module twice keeps only the last
     * one.
     */
    public Builder registerVerifyActivityModule(
        RegisterVerifyActivityModule registerVerifyActivityModule) {
      this.registerVerifyActivityModule = Preconditions.checkNotNull(registerVerifyActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
