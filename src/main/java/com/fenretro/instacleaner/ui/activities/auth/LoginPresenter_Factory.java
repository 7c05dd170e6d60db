package com.fenretro.instacleaner.ui.activities.auth;

import com.fenretro.instacleaner.base.MvpView;

import com.fenretro.instacleaner.model.AppDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a LoginPresenter from the view and data manager providers, then runs userNameProvider's
 * member injection on it.
 */
public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> userNameProvider;

  private final Provider<MvpView> dataSourceProvider;

  private final Provider<AppDataManager> dataSourceInstanceProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> userNameProvider,
      Provider<MvpView> dataSourceProvider,
      Provider<AppDataManager> dataSourceInstanceProvider) {  
    assert userNameProvider != null;
    this.userNameProvider = userNameProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert dataSourceInstanceProvider != null;
    this.dataSourceInstanceProvider = dataSourceInstanceProvider;
  }

  @Override
  public LoginPresenter get() {  
    // Each get() builds a new presenter and queries both providers again.
    return MembersInjectors.injectMembers(
        userNameProvider, new LoginPresenter(dataSourceProvider.get(), dataSourceInstanceProvider.get()));
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> userNameProvider,
      Provider<MvpView> dataSourceProvider,
      Provider<AppDataManager> dataSourceInstanceProvider) {  
    return new LoginPresenter_Factory(userNameProvider, dataSourceProvider, dataSourceInstanceProvider);
  }
}
