/*
 * Pairs the settings screen's view, which can display the signed-in user name, with a presenter
 * that can log out.
 */
package com.fenretro.instacleaner.ui.fragments.settings;

import com.fenretro.instacleaner.base.MvpView;
import com.fenretro.instacleaner.base.Presenter;

interface SettingsContract {
    interface SettingsView extends MvpView<SettingsPresenter> {
        void showUsername(String userName);
    }

    interface SettingsPresenter extends Presenter {
        void logOut();
    }
}
