/*
 * Builds a new FollowingPresenter on every get. The constructor takes a view and a data manager
 * freshly pulled from their providers. The stored members injector then runs on the result, and
 * the injected presenter is returned. The factory itself keeps only these three dependencies, and
 * it is built through the constructor or create.
 */
package com.fenretro.instacleaner.ui.fragments.following;

import com.fenretro.instacleaner.base.MvpView;
import com.fenretro.instacleaner.model.AppDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class FollowingPresenter_Factory implements Factory<FollowingPresenter> {
    private final MembersInjector<FollowingPresenter> presenterMembersInjector;
    private final Provider<MvpView> viewProvider;
    private final Provider<AppDataManager> dataSourceProvider;

    public FollowingPresenter_Factory(
            MembersInjector<FollowingPresenter> presenterMembersInjector,
            Provider<MvpView> viewProvider,
            Provider<AppDataManager> dataSourceProvider) {
        // Each assert is checked only when assertions are enabled; without them a null dependency
        // is kept and the failure moves to get.
        assert presenterMembersInjector != null;
        this.presenterMembersInjector = presenterMembersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert dataSourceProvider != null;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public FollowingPresenter get() {
        // The presenter is fully constructed before the members injector runs. With
        // FollowingPresenter_MembersInjector, this means attachView sees a finished object.
        return MembersInjectors.injectMembers(presenterMembersInjector,
                new FollowingPresenter(viewProvider.get(), dataSourceProvider.get()));
    }

    /**
     * Same as the constructor, with the same non-null expectations for all three arguments.
     */
    public static Factory<FollowingPresenter> create(
            MembersInjector<FollowingPresenter> presenterMembersInjector,
            Provider<MvpView> viewProvider,
            Provider<AppDataManager> dataSourceProvider) {
        return new FollowingPresenter_Factory(
                presenterMembersInjector, viewProvider, dataSourceProvider);
    }
}
