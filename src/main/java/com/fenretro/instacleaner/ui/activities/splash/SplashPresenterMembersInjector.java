/*
 * Members injector for SplashPresenterImpl with no providers. Injection rejects a null presenter
 * and otherwise calls BasePresenterInjector.attachView on it.
 */
package com.fenretro.instacleaner.ui.activities.splash;

import com.fenretro.instacleaner.base.BasePresenterInjector;

import dagger.MembersInjector;

public final class SplashPresenterMembersInjector implements MembersInjector<SplashPresenterImpl> {

    public static MembersInjector<SplashPresenterImpl> create() {
        // Each call returns a new injector, which holds no state.
        return new SplashPresenterMembersInjector();
    }

    @Override
    public void injectMembers( SplashPresenterImpl instance ) {
        if ( instance == null ) {
            throw new NullPointerException( "Cannot inject members into a null reference" );
        }
        BasePresenterInjector.attachView( instance );
    }

}
