package com.fenretro.instacleaner.di.providers;

import android.content.Context;

/**
 * Wraps one ContextModule and hands out its stored context. get() returns the same value as
 * provideContext().
 */
public final class ContextModule_ProvideContextFactory implements dagger.internal.Factory {
  private final ContextModule module;

  public ContextModule_ProvideContextFactory(ContextModule module) { 
    // This check runs only when Java assertions are enabled. Otherwise a null module fails at the
    // first getContext call.
    assert module != null;
    this.module = module;
  }

  public static dagger.internal.Factory<Context> create(ContextModule module) { 
    return new ContextModule_ProvideContextFactory(module);
  }

  public Context provideContext() { 
    return dagger.internal.Preconditions.checkNotNull(module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideContext();
  }
}
