/*
 * Dagger members injector for SplashActivity. It holds a provider of SplashPresenterImpl and, on
 * injection, passes the activity and that provider to the base-activity injector.
 */
package com.fenretro.instacleaner.ui.activities.splash;

import com.fenretro.instacleaner.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SplashActivityMembersInjector implements MembersInjector<SplashActivity> {

    private final Provider<SplashPresenterImpl> presenterProvider;

    public SplashActivityMembersInjector( Provider<SplashPresenterImpl> presenterProvider ) {
        // Checked only when assertions are enabled; otherwise a null provider is stored as is.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SplashActivity> create( Provider<SplashPresenterImpl> presenterProvider ) {
        return new SplashActivityMembersInjector( presenterProvider );
    }

    @Override
    public void injectMembers( SplashActivity instance ) {
        // A null activity is rejected with NullPointerException before anything is injected.
        if ( instance == null ) {
            throw new NullPointerException( "Cannot inject members into a null reference" );
        }
        BaseActivity_MembersInjector.injectPresenterComponent( instance, presenterProvider );
    }

}
