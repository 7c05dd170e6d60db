/*
 * Dagger factory for SplashPresenterImpl. Each get() builds a new presenter from the view provider
 * and the data-manager provider, then runs the members injector on it before returning it. Nothing
 * is cached, so every call yields a separate presenter.
 */
package com.fenretro.instacleaner.ui.activities.splash;

import com.fenretro.instacleaner.base.MvpView;
import com.fenretro.instacleaner.model.AppDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SplashPresenterImplFactory implements Factory<SplashPresenterImpl> {

    private final MembersInjector<SplashPresenterImpl> membersInjector;
    private final Provider<MvpView> viewProvider;
    private final Provider<AppDataManager> dataSourceProvider;

    public SplashPresenterImplFactory( MembersInjector<SplashPresenterImpl> membersInjector, Provider<MvpView> viewProvider, Provider<AppDataManager> dataSourceProvider ) {


        // These asserts check for null only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert dataSourceProvider != null;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static Factory<SplashPresenterImpl> create( MembersInjector<SplashPresenterImpl> membersInjector, Provider<MvpView> viewProvider, Provider<AppDataManager> dataSourceProvider ) {
        // Only wraps the constructor, so callers may use either.
        return new SplashPresenterImplFactory( membersInjector, viewProvider, dataSourceProvider );
    }

    @Override
    public SplashPresenterImpl get() {
        // The constructor runs first, and member injection runs second on the finished object.
        // MembersInjectors.injectMembers returns that same instance.
        return MembersInjectors.injectMembers(
                membersInjector, new SplashPresenterImpl( viewProvider.get(), dataSourceProvider.get() ) );
    }
}
