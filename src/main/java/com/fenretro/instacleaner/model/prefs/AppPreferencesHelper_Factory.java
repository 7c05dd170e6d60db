/*
 * Creates a new AppPreferencesHelper on each get, reading the Context and the file name from its
 * providers at call time; create and the constructor build the same thing.
 */
package com.fenretro.instacleaner.model.prefs;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppPreferencesHelper_Factory implements Factory {
  private final Provider<Context> contextProvider;

  private final Provider<String> prefFileNameProvider;

  public AppPreferencesHelper_Factory(
      Provider<Context> contextProvider, 
      Provider<String> prefFileNameProvider) {
    // These asserts are skipped unless assertions are enabled, so a null provider fails later, in
    // newInstance.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert prefFileNameProvider != null;
    this.prefFileNameProvider = prefFileNameProvider;
  }

  public AppPreferencesHelper newInstance() {
    return new AppPreferencesHelper(contextProvider.get(), prefFileNameProvider.get());
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public static Factory<AppPreferencesHelper> create(
      Provider<Context> contextProvider, 
      Provider<String> prefFileNameProvider) {
    return new AppPreferencesHelper_Factory(contextProvider, prefFileNameProvider);
  }

}
