/*
 * Members injector for LoginPresenter that needs no providers: after rejecting a null instance it
 * only calls BasePresenterInjector.attachView on it.
 */
package com.fenretro.instacleaner.ui.activities.auth;

import com.fenretro.instacleaner.base.BasePresenterInjector;

import dagger.MembersInjector;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  public LoginPresenter_MembersInjector() {  
  }

  public static MembersInjector<LoginPresenter> create() {  
      return new LoginPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(LoginPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterInjector.attachView(instance);
  }

}
