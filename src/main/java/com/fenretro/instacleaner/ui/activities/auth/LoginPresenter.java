/*
 * Drives login for the auth screen. login rejects empty fields, turns on loading and asks the data
 * manager to log in. On success it navigates to the main screen; on error it maps the type to a
 * user name or password message, or passes it to the base handleError, and then turns loading off.
 * onStart loads saved user names as suggestions, while onStop and onDestroy do nothing.
 */
package com.fenretro.instacleaner.ui.activities.auth;

import com.fenretro.instacleaner.base.BasePresenter;
import com.fenretro.instacleaner.base.MvpView;
import com.fenretro.instacleaner.model.AppDataManager;
import com.fenretro.instacleaner.model.DataManager;
import com.fenretro.instacleaner.model.http.entities.Error;

public class LoginPresenter extends BasePresenter<AuthContract.AuthView> implements AuthContract.AuthPresenter {

    LoginPresenter(MvpView view, AppDataManager source) {
        super(view, source);
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void login(String userName, String password, String deviceId) {
        // Only exactly empty strings are rejected, and no request is made in that case.
        if (userName.equals("") || password.equals("")) {
            view.showFillAllFieldsError();
        } else {
            view.setLoading(true);
            mDataSource.login(userName, password, deviceId, new DataManager.LoginCallback() {
                @Override
                public void onLoggedIn() {
                    view.navigateToMain();
                }

                @Override
                public void onError(Error error) {
                    switch (error.getType()) {
                        case INVALID_USERNAME:
                            view.showUsernameError();
                            break;
                        case INVALID_PASSWORD:
                            view.showPasswordError();
                            break;
                        default:
                            handleError(error);
                    }
                    // Loading is reset only on error; on success the activity navigates away and
                    // finishes instead.
                    view.setLoading(false);
                }
            });
        }
    }

    @Override
    public void onStart() {
        mDataSource.fetchSavedUsers(new DataManager.SavedUsersCallback() {
            @Override
            public void onSavedUsersLoaded(String[] items) {
                view.showUsernameSuggestions(items);
            }
        });
    }
}
