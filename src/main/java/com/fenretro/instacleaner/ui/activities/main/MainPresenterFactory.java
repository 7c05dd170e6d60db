/*
 * Dagger factory that builds a new MainPresenter on every get(), with no caching. It takes the
 * view and data manager from their providers, calls the constructor, then runs the members
 * injector on the new presenter before returning it.
 */
package com.fenretro.instacleaner.ui.activities.main;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.fenretro.instacleaner.base.MvpView;
import com.fenretro.instacleaner.model.AppDataManager;

import javax.inject.Provider;

public final class MainPresenterFactory implements Factory<MainPresenter> {

    private final MembersInjector<MainPresenter> membersInjector;
    private final Provider<MvpView> viewProvider;
    private final Provider<AppDataManager> dataSourceProvider;

    public MainPresenterFactory(
            MembersInjector<MainPresenter> membersInjector,
            Provider<MvpView> viewProvider,
            Provider<AppDataManager> dataSourceProvider) {
        // These asserts check only when Java assertions are enabled; otherwise null providers are
        // stored and fail later in newInstance.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert dataSourceProvider != null;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static Factory<MainPresenter> create(
            MembersInjector<MainPresenter> mainPresenterMembersInjector, Provider<MvpView> viewProvider, Provider<AppDataManager> dataSourceProvider) {
        return new MainPresenterFactory(mainPresenterMembersInjector, viewProvider, dataSourceProvider);
    }

    @Override
    public MainPresenter get() {
        return newInstance();
    }

    public MainPresenter newInstance() {
        // MembersInjectors.injectMembers returns the same instance after the injector has run, so
        // the caller gets the constructed presenter with its injected members.
        return MembersInjectors.injectMembers(
                membersInjector, new MainPresenter(viewProvider.get(), dataSourceProvider.get()));
    }
}
