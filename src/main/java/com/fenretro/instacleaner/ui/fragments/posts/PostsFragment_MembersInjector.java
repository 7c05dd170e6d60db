/*
 * Dagger members injector for PostsFragment that holds a provider of PostsPresenterImpl. On
 * injectMembers it hands the fragment and that provider to BaseFragmentInjector.injectPresenter.
 */
package com.fenretro.instacleaner.ui.fragments.posts;

import com.fenretro.instacleaner.base.BaseFragmentInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PostsFragment_MembersInjector implements MembersInjector<PostsFragment> {
  private final Provider<PostsPresenterImpl> presenterProvider;

  public PostsFragment_MembersInjector(Provider<PostsPresenterImpl> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PostsFragment> create(Provider<PostsPresenterImpl> presenterProvider) {
    return new PostsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PostsFragment instance) {
    // A null fragment fails fast here instead of reaching the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentInjector.injectPresenter(instance, presenterProvider);
  }
}
