/*
 * Stateless members injector for PostsPresenterImpl whose only step is
 * BasePresenterInjector.attachView. PostsPresenter_Factory runs it on each newly constructed
 * presenter.
 */
package com.fenretro.instacleaner.ui.fragments.posts;

import com.fenretro.instacleaner.base.BasePresenterInjector;

import dagger.MembersInjector;

public final class PostsPresenter_MembersInjector implements MembersInjector<PostsPresenterImpl> {
  public PostsPresenter_MembersInjector() {}

  public static MembersInjector<PostsPresenterImpl> create() {
    return new PostsPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(PostsPresenterImpl instance) {
    // Null is rejected before attachView is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterInjector.attachView(instance);
  }
}
