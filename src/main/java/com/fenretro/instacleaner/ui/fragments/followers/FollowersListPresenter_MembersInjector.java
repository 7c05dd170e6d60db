/*
 * Completes a FollowersListPresenter after construction by attaching its view through
 * BasePresenterInjector. It keeps no state, so one instance can serve any number of presenters.
 */
package com.fenretro.instacleaner.ui.fragments.followers;

import com.fenretro.instacleaner.base.BasePresenterInjector;

import dagger.MembersInjector;

public final class FollowersListPresenter_MembersInjector
    implements MembersInjector<FollowersListPresenter> {

  public FollowersListPresenter_MembersInjector() {}

  public static MembersInjector<FollowersListPresenter> create() {
    return new FollowersListPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(FollowersListPresenter instance) {
    // A null presenter fails at once with NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterInjector.attachView(instance);
  }
}
