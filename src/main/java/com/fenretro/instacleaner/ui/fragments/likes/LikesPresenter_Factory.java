/*
 * Builds a new LikesPresenter on every get from a view and a data manager taken from their
 * providers. The stored members injector then runs on the result before it is returned. The
 * factory holds only these three dependencies.
 */
package com.fenretro.instacleaner.ui.fragments.likes;

import com.fenretro.instacleaner.base.MvpView;
import com.fenretro.instacleaner.model.AppDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class LikesPresenter_Factory implements Factory<LikesPresenter> {
    private final MembersInjector<LikesPresenter> presenterMembersInjector;
    private final Provider<MvpView> viewProvider;
    private final Provider<AppDataManager> dataSourceProvider;

    public LikesPresenter_Factory(
            MembersInjector<LikesPresenter> presenterMembersInjector,
            Provider<MvpView> viewProvider,
            Provider<AppDataManager> dataSourceProvider) {
        // Each assert is checked only when assertions are enabled; without them a null dependency
        // surfaces only when get runs.
        assert presenterMembersInjector != null;
        this.presenterMembersInjector = presenterMembersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert dataSourceProvider != null;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public LikesPresenter get() {
        // The constructor runs before the members injector, so with LikesPresenter_MembersInjector
        // attachView receives a fully built presenter.
        return MembersInjectors.injectMembers(presenterMembersInjector,
                new LikesPresenter(viewProvider.get(), dataSourceProvider.get()));
    }

    /**
     * Equivalent to the constructor, expecting all three arguments to be non-null.
     */
    public static Factory<LikesPresenter> create(
            MembersInjector<LikesPresenter> presenterMembersInjector,
            Provider<MvpView> viewProvider,
            Provider<AppDataManager> dataSourceProvider) {
        return new LikesPresenter_Factory(
                presenterMembersInjector, viewProvider, dataSourceProvider);
    }
}
