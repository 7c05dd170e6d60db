package com.fenretro.instacleaner.di.providers;

/**
 * Wraps one ContextModule and hands out its fixed preferences name. get() returns the same value as
 * providePreferencesName().
 */
public final class ContextModule_ProvidePreferencesNameFactory implements dagger.internal.Factory {
  private final ContextModule module;

  public ContextModule_ProvidePreferencesNameFactory(ContextModule module) { 
    // This check runs only when Java assertions are enabled. Otherwise a null module fails at the
    // first call.
    assert module != null;
    this.module = module;
  }

  public static dagger.internal.Factory<String> create(ContextModule module) { 
    return new ContextModule_ProvidePreferencesNameFactory(module);
  }

  public String providePreferencesName() { 
    return dagger.internal.Preconditions.checkNotNull(module.getPreferencesName(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return providePreferencesName();
  }
}
