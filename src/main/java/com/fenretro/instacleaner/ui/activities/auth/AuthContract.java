/*
 * Pairs the login screen's view and presenter. The view exposes each outcome the presenter can
 * show, and the presenter takes a single login call with user name, password and device id.
 */
package com.fenretro.instacleaner.ui.activities.auth;

import com.fenretro.instacleaner.base.MvpView;
import com.fenretro.instacleaner.base.Presenter;

public interface AuthContract {
    interface AuthView extends MvpView<AuthPresenter> {

        void showUsernameError();

        void showPasswordError();

        void navigateToMain();

        void showFillAllFieldsError();

        void showUsernameSuggestions(String[] items);

        void setLoading(boolean loading);
    }
    interface AuthPresenter extends Presenter {
        void login(String login, String password, String deviceId);
    }
}
