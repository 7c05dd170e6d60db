package com.fenretro.instacleaner.di.providers;

import com.fenretro.instacleaner.base.MvpView;

/**
 * Wraps one ViewModule and hands out its view. get() and provideView() return the same value.
 */
public final class ViewModule_ProvideViewFactory implements dagger.internal.Factory {
  private final ViewModule module;

  public ViewModule_ProvideViewFactory(ViewModule module) { 
    // This check runs only when Java assertions are enabled. Otherwise a null module fails later,
    // at the first getView call.
    assert module != null;
    this.module = module;
  }

  public static dagger.internal.Factory<MvpView> create(ViewModule module) { 
    return new ViewModule_ProvideViewFactory(module);
  }

  public MvpView provideView() { 
    return dagger.internal.Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideView();
  }
}
