package com.fenretro.instacleaner.di.providers;

import com.fenretro.instacleaner.base.MvpView;

/**
 * Wraps one ViewModule and hands out its view. b() and provideView() return the same value.
 */
public final class ViewModule_ProvideViewFactory implements a.a.b_2 {
  private final ViewModule module;

  public ViewModule_ProvideViewFactory(ViewModule module) { 
    // This check runs only when Java assertions are enabled. Otherwise a null module fails later,
    // at the first getView call.
    assert module != null;
    this.module = module;
  }

  public static a.a.b_2<MvpView> create(ViewModule module) { 
    return new ViewModule_ProvideViewFactory(module);
  }

  public MvpView provideView() { 
    return a.a.d.a(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object b() {
    return provideView();
  }
}
