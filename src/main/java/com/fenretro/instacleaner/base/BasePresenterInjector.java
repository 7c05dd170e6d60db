/*
 * Finishes presenter setup by calling attach, which hands the presenter to its view; both entry
 * points do this, and injectMembers also rejects null.
 */
package com.fenretro.instacleaner.base;

import dagger.MembersInjector;

public final class BasePresenterInjector<V extends MvpView> implements MembersInjector<BasePresenter<V>> {
  public static <V extends MvpView> void attachView(BasePresenter<V> instance) {
    instance.attach();
  }

  @Override
  public void injectMembers(BasePresenter<V> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.attach();
  }

}
