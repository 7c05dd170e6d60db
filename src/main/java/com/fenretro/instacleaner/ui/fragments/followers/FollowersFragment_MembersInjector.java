/*
 * Gives a FollowersFragment its presenter by passing the presenter provider to
 * BaseFragmentInjector.
 */
package com.fenretro.instacleaner.ui.fragments.followers;

import com.fenretro.instacleaner.base.BaseFragmentInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FollowersFragment_MembersInjector implements MembersInjector<FollowersFragment> {
  private final Provider<FollowersListPresenter> presenterProvider;

  public FollowersFragment_MembersInjector(Provider<FollowersListPresenter> presenterProvider) {
    // Asserts run only when JVM assertions are enabled; otherwise a null provider is accepted
    // here.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FollowersFragment> create(Provider<FollowersListPresenter> presenterProvider) {
    return new FollowersFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FollowersFragment instance) {
    // A null fragment is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentInjector.injectPresenter(instance, presenterProvider);
  }
}
