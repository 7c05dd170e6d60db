package com.fenretro.instacleaner.model.http;

import com.fenretro.instacleaner.base.ErrorListener;
import com.fenretro.instacleaner.model.DataManager;
import com.fenretro.instacleaner.model.http.entities.AuthData;

/**
 * Session-based operations. Auth data must be set, or login must succeed, before any other call.
 * Results and failures arrive asynchronously through the callbacks.
 */
public interface InstagramApi {

    void unfollow(long userId, DataManager.CompletionCallback completionCallback);

    void loadFollowing(DataManager.UserListCallback callback);

    void setAuthData(AuthData authData);

    void loadFollowers(String nextId, DataManager.UserListWithCursorCallback callback);

    void loadLikes(String nextId, DataManager.MediaCallback callback);

    void loadPosts(String nextId, DataManager.HashtagMediaCallback callback);

    void login(String username, String password, String deviceId, LoginCallback callback);

    void removeFollower(long userId, DataManager.CompletionCallback callback);

    /**
     * Unlike setAuthData, this leaves already present auth data untouched.
     */
    void setAuthDataIfAbsent(AuthData authData);

    void unlike(long mediaId, DataManager.CompletionCallback callback);

    void deletePost(long mediaId, DataManager.CompletionCallback callback);

    /**
     * onAuthenticated receives auth data with the user id set. Failures arrive through
     * ErrorListener.
     */
    interface LoginCallback extends ErrorListener {

        void onAuthenticated(AuthData authData);
    }
}
