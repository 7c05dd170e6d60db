/*
 * Puts a presenter into each activity. The Builder takes a ViewModule and the app component, and
 * both are required. build() runs initialize once, which makes one members injector per activity
 * over a presenter factory fed by the view provider and the data manager provider. Each inject
 * call then fills the given activity from its injector. Nothing is scoped here; the data manager
 * is whatever the app component returns.
 */
package com.fenretro.instacleaner.di.component;

import com.fenretro.instacleaner.base.MvpView;
import com.fenretro.instacleaner.di.providers.ViewModule;
import com.fenretro.instacleaner.di.providers.ViewModule_ProvideViewFactory;
import com.fenretro.instacleaner.model.AppDataManager;
import com.fenretro.instacleaner.ui.activities.auth.AuthActivity;
import com.fenretro.instacleaner.ui.activities.auth.AuthActivity_MembersInjector;
import com.fenretro.instacleaner.ui.activities.auth.LoginPresenter_Factory;
import com.fenretro.instacleaner.ui.activities.auth.LoginPresenter_MembersInjector;
import com.fenretro.instacleaner.ui.activities.main.MainActivity;
import com.fenretro.instacleaner.ui.activities.main.MainActivityMembersInjector;
import com.fenretro.instacleaner.ui.activities.main.MainPresenterFactory;
import com.fenretro.instacleaner.ui.activities.main.MainPresenterMembersInjector;
import com.fenretro.instacleaner.ui.activities.splash.SplashActivity;
import com.fenretro.instacleaner.ui.activities.splash.SplashActivityMembersInjector;
import com.fenretro.instacleaner.ui.activities.splash.SplashPresenterImplFactory;
import com.fenretro.instacleaner.ui.activities.splash.SplashPresenterMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Activity component: each activity gets a new presenter built on the activity itself as the view
 * and on the app-wide data manager.
 */
public final class DaggerActivityComponentBuilder implements ActivityComponent {
  /**
   * Each injector is built once in initialize and reused by every inject call on this component.
   */
  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private MembersInjector<AuthActivity> authActivityMembersInjector;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private DaggerActivityComponentBuilder(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The view provider is bound to the ViewModule given to the Builder, so every presenter this
   * component builds gets that module's view, whichever activity is passed to inject.
   */
  private void initialize(final Builder builder) {
    Provider<MvpView> viewProvider = ViewModule_ProvideViewFactory.create(builder.viewModule);
    // The method reference defers the call, so dataManager() runs each time a presenter is built;
    // the app component's DoubleCheck then returns one shared instance.
    Provider<AppDataManager> dataManagerProvider = builder.appComponent::dataManager;
    // Each presenter factory receives the presenter's own members injector together with the view
    // and data manager providers.
    this.splashActivityMembersInjector = SplashActivityMembersInjector.create(SplashPresenterImplFactory.create(
        SplashPresenterMembersInjector.create(), viewProvider, dataManagerProvider));
    this.authActivityMembersInjector = AuthActivity_MembersInjector.create(LoginPresenter_Factory.create(
        LoginPresenter_MembersInjector.create(), viewProvider, dataManagerProvider));
    this.mainActivityMembersInjector = MainActivityMembersInjector.create(MainPresenterFactory.create(
        MainPresenterMembersInjector.create(), viewProvider, dataManagerProvider));
  }

  @Override
  public void inject(SplashActivity activity) {
    splashActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AuthActivity activity) {
    authActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ViewModule viewModule;

    private AppComponent appComponent;

    /**
     * Private, so only builder() makes a Builder.
     */
    private Builder() {
    }

    /**
     * A missing module or app component throws IllegalStateException naming the class, so a
     * half-wired component is never created.
     */
    public ActivityComponent build() {
      if (viewModule == null) {
        throw new IllegalStateException(ViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponentBuilder(this);
    }

    public Builder viewModule(ViewModule viewModule) {
      // checkNotNull throws at once on null, so the mistake surfaces at this setter rather than at
      // build.
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
