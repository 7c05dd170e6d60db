/*
 * Factory over a single FragmentModule, built either with the constructor or through the static
 * create method.
 */
package com.fenretro.instacleaner.di.providers;

import com.fenretro.instacleaner.base.MvpView;

/**
 * Wraps one FragmentModule and hands out its view. get() returns the same value as provideView().
 */
public final class FragmentModule_ProvideViewFactory implements dagger.internal.Factory {
  private final FragmentModule module;

  public FragmentModule_ProvideViewFactory(FragmentModule module) { 
    // The assert only runs when assertions are enabled; otherwise a null module fails later, on
    // first use.
    assert module != null;
    this.module = module;
  }

  public static dagger.internal.Factory<MvpView> create(FragmentModule module) { 
    return new FragmentModule_ProvideViewFactory(module);
  }

  public MvpView provideView() { 
    // checkNotNull throws NullPointerException with this message when the module holds a null
    // view.
    return dagger.internal.Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideView();
  }
}
