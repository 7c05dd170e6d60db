/*
 * Builds the app-wide object graph from a ContextModule. A preferences helper is made from the
 * module's context and preferences name, an API client comes from InstagramApiFactory, and an
 * AppDataManager is built over both. The Builder requires the ContextModule; initialize chains the
 * providers once, and dataManager() reads the last of them.
 */
package com.fenretro.instacleaner.di.component;

import com.fenretro.instacleaner.di.providers.ContextModule;
import com.fenretro.instacleaner.di.providers.ContextModule_ProvideContextFactory;
import com.fenretro.instacleaner.di.providers.ContextModule_ProvidePreferencesNameFactory;
import com.fenretro.instacleaner.model.AppDataManager;
import com.fenretro.instacleaner.model.AppDataManager_Factory;
import com.fenretro.instacleaner.model.http.InstagramApiFactory;
import com.fenretro.instacleaner.model.prefs.AppPreferencesHelper_Factory;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * The app-wide component. Each provider is wrapped in DoubleCheck, so the API client, the
 * preferences helper and the data manager are made once and shared.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<AppDataManager> appDataManagerProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The helper providers are raw types, which is why unchecked warnings are suppressed.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    Provider preferencesHelperProvider = DoubleCheck.provider(AppPreferencesHelper_Factory.create(
        ContextModule_ProvideContextFactory.create(builder.contextModule),
        ContextModule_ProvidePreferencesNameFactory.create(builder.contextModule)));
    // The factory instance is used as the provider itself; DoubleCheck caches whatever its first
    // get() returns.
    Provider instagramApiProvider = DoubleCheck.provider(InstagramApiFactory.getInstance());
    this.appDataManagerProvider = DoubleCheck.provider(
        AppDataManager_Factory.create(preferencesHelperProvider, instagramApiProvider));
  }

  @Override
  public AppDataManager dataManager() {
    // Nothing is built until the first call; that call builds the manager and its helpers, and
    // later calls return the cached manager.
    return appDataManagerProvider.get();
  }

  public static final class Builder {
    private ContextModule contextModule;

    private Builder() {
    }

    public AppComponent build() {
      // Without a ContextModule the preferences helper has no context, so build refuses with
      // IllegalStateException.
      if (contextModule == null) {
        throw new IllegalStateException(ContextModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = dagger.internal.Preconditions.checkNotNull(contextModule);
      return this;
    }
  }
}
