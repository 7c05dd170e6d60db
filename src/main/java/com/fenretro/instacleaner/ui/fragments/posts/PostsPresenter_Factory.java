/*
 * Builds PostsPresenterImpl instances for Dagger. Each get or provide call constructs a new
 * presenter from the view and data-manager providers, then runs the presenter members injector on
 * it before returning it. The three collaborators are fixed at construction, and create is the
 * static way to wire them.
 */
package com.fenretro.instacleaner.ui.fragments.posts;

import com.fenretro.instacleaner.base.MvpView;
import com.fenretro.instacleaner.model.AppDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class PostsPresenter_Factory implements Factory {
  private final MembersInjector<PostsPresenterImpl> presenterInjector;

  private final Provider<MvpView> viewProvider;

  private final Provider<AppDataManager> dataManagerProvider;

  public PostsPresenter_Factory(MembersInjector<PostsPresenterImpl> presenterInjector,
      Provider<MvpView> viewProvider, Provider<AppDataManager> dataManagerProvider) {
    // Assertions run only when enabled on the VM, so a null provider can pass here and fail later
    // in provide.
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public PostsPresenterImpl provide() {
    // Members injection runs after the constructor, so attachView sees a fully built presenter.
    return MembersInjectors.injectMembers(
        presenterInjector, new PostsPresenterImpl(viewProvider.get(), dataManagerProvider.get()));
  }

  @Override
  public Object get() {
    return provide();
  }

  public static Factory<PostsPresenterImpl> create(
      MembersInjector<PostsPresenterImpl> presenterInjector,
      Provider<MvpView> viewProvider,
      Provider<AppDataManager> dataManagerProvider) {
    return new PostsPresenter_Factory(presenterInjector, viewProvider, dataManagerProvider);
  }
}
