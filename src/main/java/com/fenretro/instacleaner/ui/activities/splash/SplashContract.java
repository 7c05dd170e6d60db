/*
 * Pairs a splash view that can navigate to auth or to main with a presenter that adds nothing to
 * the base Presenter.
 */
package com.fenretro.instacleaner.ui.activities.splash;

import com.fenretro.instacleaner.base.MvpView;
import com.fenretro.instacleaner.base.Presenter;

public interface SplashContract {

    interface SplashView extends MvpView<SplashPresenter> {
        void navigateToAuth();
        void navigateToMain();
    }

    interface SplashPresenter extends Presenter {
    }
}
