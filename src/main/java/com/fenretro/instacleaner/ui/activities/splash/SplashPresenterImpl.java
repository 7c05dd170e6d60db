/*
 * Decides where the splash leads. onStart asks the data manager whether a user is logged in, and
 * the callback sends the view to main when true and to auth when false; onStop and onDestroy do
 * nothing.
 */
package com.fenretro.instacleaner.ui.activities.splash;

import com.fenretro.instacleaner.base.BasePresenter;
import com.fenretro.instacleaner.base.MvpView;
import com.fenretro.instacleaner.model.AppDataManager;
import com.fenretro.instacleaner.model.DataManager;

public class SplashPresenterImpl extends BasePresenter<SplashContract.SplashView> implements SplashContract.SplashPresenter {

    public SplashPresenterImpl( MvpView view, AppDataManager dataSource) {
        // The view arrives as a plain MvpView and is handed with the data manager to
        // BasePresenter, which holds both.
        super( view, dataSource);
    }

    @Override
    public void onStart() {
        // With no view attached, the login check is skipped and no navigation happens.
        if ( view != null ) {
            mDataSource.checkLoggedIn( new DataManager.LoggedInCallback() {
                @Override
                public void onResult(boolean isLoggedIn) {
                    if ( isLoggedIn ) {
                        view.navigateToMain();
                    } else {
                        view.navigateToAuth();
                    }
                }
            } );
        }
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }


}
