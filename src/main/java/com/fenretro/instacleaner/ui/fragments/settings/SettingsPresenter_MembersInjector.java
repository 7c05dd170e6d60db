/*
 * Stateless members injector for SettingsPresenterImpl whose one step is
 * BasePresenterInjector.attachView. SettingsPresenter_Factory applies it to each new presenter.
 */
package com.fenretro.instacleaner.ui.fragments.settings;

import com.fenretro.instacleaner.base.BasePresenterInjector;

import dagger.MembersInjector;

public final class SettingsPresenter_MembersInjector
    implements MembersInjector<SettingsPresenterImpl> {
  public SettingsPresenter_MembersInjector() {}

  public static MembersInjector<SettingsPresenterImpl> create() {
    return new SettingsPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(SettingsPresenterImpl instance) {
    // Null is rejected before attachView is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterInjector.attachView(instance);
  }
}
