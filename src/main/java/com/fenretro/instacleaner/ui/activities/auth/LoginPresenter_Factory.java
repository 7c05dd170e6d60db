/*
 * Dagger factory that builds a new LoginPresenter on each get. It takes a view and an
 * AppDataManager from their providers, passes them to the constructor, and then runs the members
 * injector on the new instance before returning it.
 */
package com.fenretro.instacleaner.ui.activities.auth;

import com.fenretro.instacleaner.base.MvpView;

import com.fenretro.instacleaner.model.AppDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a LoginPresenter from the view and data manager providers, then runs the members
 * injector on it.
 */
public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> membersInjector;

  private final Provider<MvpView> viewProvider;

  private final Provider<AppDataManager> dataSourceProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> membersInjector,
      Provider<MvpView> viewProvider,
      Provider<AppDataManager> dataSourceProvider) {  
    // These asserts run only with assertions enabled; otherwise a null provider fails later, when
    // get uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public LoginPresenter get() {  
    // The members injector runs only after the constructor has returned, so nothing it sets is
    // available inside the constructor.
    return MembersInjectors.injectMembers(
        membersInjector, new LoginPresenter(viewProvider.get(), dataSourceProvider.get()));
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> membersInjector,
      Provider<MvpView> viewProvider,
      Provider<AppDataManager> dataSourceProvider) {  
    return new LoginPresenter_Factory(membersInjector, viewProvider, dataSourceProvider);
  }
}
