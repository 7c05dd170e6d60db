/*
 * Sets a BaseFragment's presenterComponent to the result of a presenter Provider's get, either
 * from a provider passed to the static helper or, through injectMembers, from the stored field.
 */
package com.fenretro.instacleaner.base;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseFragmentInjector<P extends Presenter, PI extends BasePresenter>
    implements MembersInjector<BaseFragment<P, PI>> {
  private Provider<PI> presenterProvider;

  public static <P extends Presenter, PI extends BasePresenter> void injectPresenter(
      BaseFragment<P, PI> instance, Provider<PI> presenterProvider) {
    instance.presenterComponent = presenterProvider.get();
  }

  @Override
  public void injectMembers(BaseFragment<P, PI> instance) {
    // A null fragment fails here with a clear message before any provider call is made.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenterComponent = presenterProvider.get();
  }

}
