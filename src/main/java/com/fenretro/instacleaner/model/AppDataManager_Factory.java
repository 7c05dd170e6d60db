/*
 * Builds a new AppDataManager on each get call, taking its preferences helper and API from the two
 * providers at that moment. Whether instances are shared depends on those providers.
 */
package com.fenretro.instacleaner.model;

import com.fenretro.instacleaner.model.http.InstagramApi;
import com.fenretro.instacleaner.model.prefs.PreferencesHelper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppDataManager_Factory implements Factory {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<InstagramApi> apiHelperProvider;

  public AppDataManager_Factory(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<InstagramApi> apiHelperProvider) {
    // Asserts run only when assertions are enabled, so a null provider usually shows up later as
    // an exception in newInstance.
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  public AppDataManager newInstance() {
    return new AppDataManager(preferencesHelperProvider.get(), apiHelperProvider.get());
  }

  @Override
  public Object get() {
    return newInstance();
  }

  /**
   * Does the same as the constructor, but the result is typed as Factory<AppDataManager> for
   * callers.
   */
  public static Factory<AppDataManager> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<InstagramApi> apiHelperProvider) {
    return new AppDataManager_Factory(preferencesHelperProvider, apiHelperProvider);
  }

}
