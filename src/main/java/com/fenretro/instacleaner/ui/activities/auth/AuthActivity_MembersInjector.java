/*
 * Dagger members injector for AuthActivity. It keeps the LoginPresenter provider, rejects a null
 * activity, and then delegates to BaseActivity_MembersInjector.injectPresenterComponent with that
 * provider, so the presenter is set through the base class's injection.
 */
package com.fenretro.instacleaner.ui.activities.auth;

import com.fenretro.instacleaner.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthActivity_MembersInjector implements MembersInjector<AuthActivity> {
  private final Provider<LoginPresenter> provider;

  public AuthActivity_MembersInjector(Provider<LoginPresenter> provider) {  
    // Checked only when assertions are enabled; otherwise a null provider is stored as is.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<AuthActivity> create(Provider<LoginPresenter> provider) {  
      return new AuthActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(AuthActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenterComponent(instance, provider);
  }

}
