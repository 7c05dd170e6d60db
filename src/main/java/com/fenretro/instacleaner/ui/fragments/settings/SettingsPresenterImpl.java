/*
 * Settings presenter that reads the stored user name from the data source on start and pushes it
 * to the view. logOut clears the stored session, and the stop and destroy hooks do nothing.
 */
package com.fenretro.instacleaner.ui.fragments.settings;

import com.fenretro.instacleaner.base.BasePresenter;
import com.fenretro.instacleaner.base.MvpView;
import com.fenretro.instacleaner.model.AppDataManager;

public class SettingsPresenterImpl extends BasePresenter<SettingsContract.SettingsView>
        implements SettingsContract.SettingsPresenter {

    public SettingsPresenterImpl(MvpView mvpView, AppDataManager dataManager) {
        super(mvpView, dataManager);
    }

    @Override
    public void onStart() {
        // Runs on every start, so the label always shows the current stored name.
        view.showUsername(mDataSource.getUserName());
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void logOut() {
        mDataSource.clearSession();
    }
}
