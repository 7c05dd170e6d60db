/*
 * Data facade that sends network actions to InstagramApi and stored session state to
 * PreferencesHelper, joining the two at login, login check and session restore. Network calls pass
 * the caller's callback straight through, so results and errors arrive however InstagramApi
 * delivers them. Login wraps the callback so that the account is saved before the caller hears of
 * success.
 */
package com.fenretro.instacleaner.model;

import com.fenretro.instacleaner.model.http.InstagramApi;
import com.fenretro.instacleaner.model.http.entities.AuthData;
import com.fenretro.instacleaner.model.http.entities.Error;
import com.fenretro.instacleaner.model.prefs.PreferencesHelper;

public class AppDataManager implements DataManager {
    private final PreferencesHelper preferencesHelper;
    private final InstagramApi apiHelper;

    public AppDataManager(PreferencesHelper preferencesHelper,
                          InstagramApi apiHelper) {
        this.preferencesHelper = preferencesHelper;
        this.apiHelper = apiHelper;
    }

    @Override
    public void unlike(long mediaId, CompletionCallback callback) {
        apiHelper.unlike(mediaId, callback);
    }

    @Override
    public void saveToken(String token) {
        preferencesHelper.saveToken(token);
    }

    @Override
    public void deletePost(long mediaId, CompletionCallback callback) {
        apiHelper.deletePost(mediaId, callback);
    }

    @Override
    public String getToken() {
        return preferencesHelper.getToken();
    }

    /**
     * Calls loadFollowing, while fetchUsers below calls loadFollowers with a cursor.
     */
    @Override
    public void fetchUserList(UserListCallback callback) {
        apiHelper.loadFollowing(callback);
    }

    @Override
    public void fetchUsers(String cursor, UserListWithCursorCallback callback) {
        apiHelper.loadFollowers(cursor, callback);
    }

    @Override
    public void checkLoggedIn(LoggedInCallback callback) {
        // Logged in means stored cookies exist; the stored auth data is pushed into the API before
        // true is reported, so later requests carry it.
        if (preferencesHelper.isLoggedIn()) {
            apiHelper.setAuthData(preferencesHelper.getAuthData());
            callback.onResult(true);
        } else {
            callback.onResult(false);
        }
    }

    @Override
    public void login(final String username, String password, String deviceId, final LoginCallback callback) {
        apiHelper.login(username, password, deviceId, new InstagramApi.LoginCallback() {
            @Override
            public void onAuthenticated(AuthData data) {
                // Saved before onLoggedIn, so a caller that checks login state or lists saved
                // users right away sees this account.
                preferencesHelper.saveAuthData(username, data);
                callback.onLoggedIn();
            }

            @Override
            public void onError(Error error) {
                callback.onError(error);
            }
        });
    }

    @Override
    public void restoreSession() {
        // Unlike checkLoggedIn, this calls setAuthDataIfAbsent and runs without checking whether
        // anything is stored.
        apiHelper.setAuthDataIfAbsent(preferencesHelper.getAuthData());

    }

    @Override
    public void fetchSavedUsers(SavedUsersCallback callback) {
        // When no user was ever saved, the callback is never invoked, so callers must not wait on
        // it.
        String[] users = preferencesHelper.getAllUsers();
        if (users != null) {
            callback.onSavedUsersLoaded(users);
        }
    }

    @Override
    public void fetchMedia(String cursor, MediaCallback callback) {
        // The cursor goes to loadLikes; the next cursor comes back through MediaCallback.
        apiHelper.loadLikes(cursor, callback);
    }

    @Override
    public String getUserName() {
        return preferencesHelper.getUserName();
    }

    @Override
    public void fetchPosts(String cursor, HashtagMediaCallback callback) {
        apiHelper.loadPosts(cursor, callback);
    }

    @Override
    public void removeFollower(long userId, CompletionCallback callback) {
        apiHelper.removeFollower(userId, callback);
    }

    @Override
    public void unfollowUser(long userId, CompletionCallback callback) {
        apiHelper.unfollow(userId, callback);
    }

    @Override
    public void clearSession() {
        // With AppPreferencesHelper this keeps the saved-user list and the token.
        preferencesHelper.clearAuthData();
    }

}
