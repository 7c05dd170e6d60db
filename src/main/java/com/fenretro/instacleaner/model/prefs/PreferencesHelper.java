/*
 * Storage contract for session auth data, the current user name, a token, and the list of saved
 * account names.
 */
package com.fenretro.instacleaner.model.prefs;

import com.fenretro.instacleaner.model.http.entities.AuthData;

public interface PreferencesHelper {

    void saveToken(String token);

    void saveAuthData(String userName, AuthData data);

    boolean isLoggedIn();

    AuthData getAuthData();

    String[] getAllUsers();

    void clearAuthData();

    String getUserName();

    String getToken();
}
