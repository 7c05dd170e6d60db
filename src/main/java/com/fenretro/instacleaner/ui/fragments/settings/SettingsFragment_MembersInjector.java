/*
 * Dagger members injector for SettingsFragment that holds a provider of SettingsPresenterImpl. On
 * injectMembers it passes the fragment and that provider to BaseFragmentInjector.injectPresenter,
 * which fills the fragment's presenter.
 */
package com.fenretro.instacleaner.ui.fragments.settings;

import com.fenretro.instacleaner.base.BaseFragmentInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<SettingsPresenterImpl> presenterProvider;

  public SettingsFragment_MembersInjector(Provider<SettingsPresenterImpl> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsFragment> create(Provider<SettingsPresenterImpl> presenterProvider) {
    return new SettingsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // A null fragment is rejected with a NullPointerException before the base injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentInjector.injectPresenter(instance, presenterProvider);
  }
}
