/*
 * Creates SettingsPresenterImpl instances for Dagger. Each provide or get call builds a new
 * presenter from the view and data-manager providers, then applies the presenter members injector,
 * which attaches the view. The providers and injector are fixed at construction, and create is the
 * static wiring entry point.
 */
package com.fenretro.instacleaner.ui.fragments.settings;

import com.fenretro.instacleaner.base.MvpView;
import com.fenretro.instacleaner.model.AppDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SettingsPresenter_Factory
    implements Factory {
  private final MembersInjector<SettingsPresenterImpl> presenterInjector;

  private final Provider<MvpView> viewProvider;

  private final Provider<AppDataManager> dataManagerProvider;

  public SettingsPresenter_Factory(
      MembersInjector<SettingsPresenterImpl> presenterInjector,
      Provider<MvpView> viewProvider,
      Provider<AppDataManager> dataManagerProvider) {
    // These asserts only fire when assertions are enabled, so without them a null provider
    // surfaces later in provide.
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public SettingsPresenterImpl provide() {
    // The constructor runs before members injection, so attachView works on a fully constructed
    // presenter.
    return MembersInjectors.injectMembers(
        presenterInjector,
        new SettingsPresenterImpl(viewProvider.get(), dataManagerProvider.get()));
  }

  @Override
  public Object get() {
    return provide();
  }

  public static Factory<SettingsPresenterImpl> create(
      MembersInjector<SettingsPresenterImpl> presenterInjector,
      Provider<MvpView> viewProvider,
      Provider<AppDataManager> dataManagerProvider) {
    return new SettingsPresenter_Factory(presenterInjector, viewProvider, dataManagerProvider);
  }
}
