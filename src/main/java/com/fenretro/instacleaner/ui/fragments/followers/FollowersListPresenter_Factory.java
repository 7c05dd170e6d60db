/*
 * Builds a new FollowersListPresenter on each get call. It takes a view and a data manager from
 * the providers, constructs the presenter, and passes it through the members injector before
 * returning it.
 */
package com.fenretro.instacleaner.ui.fragments.followers;

import com.fenretro.instacleaner.base.MvpView;
import com.fenretro.instacleaner.model.AppDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class FollowersListPresenter_Factory implements Factory<FollowersListPresenter> {
  private final MembersInjector<FollowersListPresenter> membersInjector;

  private final Provider<MvpView> viewProvider;

  private final Provider<AppDataManager> dataSourceProvider;

  public FollowersListPresenter_Factory(
      MembersInjector<FollowersListPresenter> membersInjector,
      Provider<MvpView> viewProvider,
      Provider<AppDataManager> dataSourceProvider) {
    // These null checks only run when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public FollowersListPresenter get() {
    // The injector needs an existing instance, so construction comes first; callers receive
    // whatever injectMembers returns.
    return MembersInjectors.injectMembers(
        membersInjector, new FollowersListPresenter(viewProvider.get(), dataSourceProvider.get()));
  }

  public static Factory<FollowersListPresenter> create(
      MembersInjector<FollowersListPresenter> membersInjector,
      Provider<MvpView> viewProvider,
      Provider<AppDataManager> dataSourceProvider) {
    return new FollowersListPresenter_Factory(membersInjector, viewProvider, dataSourceProvider);
  }
}
