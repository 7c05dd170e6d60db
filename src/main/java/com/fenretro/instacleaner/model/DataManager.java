/*
 * Contract between presenters and the data layer: each action takes a callback, and every callback
 * except LoggedInCallback and SavedUsersCallback also extends ErrorListener to receive failures.
 * Paged fetches return the cursor for the next request together with the data.
 */
package com.fenretro.instacleaner.model;

import com.fenretro.instacleaner.base.ErrorListener;
import com.fenretro.instacleaner.model.http.entities.Media;
import com.fenretro.instacleaner.model.http.entities.User;

import java.util.ArrayList;

public interface DataManager {

    void fetchSavedUsers(SavedUsersCallback callback);

    void fetchPosts(String cursor, HashtagMediaCallback callback);

    void unlike(long mediaId, CompletionCallback callback);

    void fetchUserList(UserListCallback callback);

    /**
     * AppDataManager passes this parameter on to loadLikes as a paging cursor, not as a user id.
     */
    void fetchMedia(String userId, MediaCallback callback);

    void checkLoggedIn(LoggedInCallback callback);

    void unfollowUser(long userId, CompletionCallback callback);

    void deletePost(long mediaId, CompletionCallback callback);

    void login(String username, String password, String deviceId, LoginCallback callback);

    String getUserName();

    void removeFollower(long userId, CompletionCallback callback);

    /**
     * AppDataManager forwards this cursor to loadFollowers; the next cursor comes back in the
     * callback.
     */
    void fetchUsers(String cursor, UserListWithCursorCallback callback);

    void clearSession();

    void restoreSession();

    String getToken();

    void saveToken(String token);

    interface UserListCallback extends ErrorListener{
        void onUsersLoaded(ArrayList<User> users);
    }

    /**
     * AppDataManager answers this synchronously, from stored preferences only.
     */
    interface LoggedInCallback {
        void onResult(boolean loggedIn);
    }

    interface UserListWithCursorCallback extends ErrorListener{
        void onUsersLoaded(ArrayList<User> users, String cursor);
    }

    interface MediaCallback extends ErrorListener{
        void onMediaLoaded(ArrayList<Media> media, String cursor);
    }

    interface LoginCallback extends ErrorListener{
        void onLoggedIn();
    }

    /**
     * Receives every saved account name; AppDataManager does not call it when none exist.
     */
    interface SavedUsersCallback {
        void onSavedUsersLoaded(String[] users);
    }

    /**
     * Used by unlike, unfollowUser, deletePost and removeFollower; onComplete carries no result.
     */
    interface CompletionCallback extends ErrorListener{
        void onComplete();
    }

    interface HashtagMediaCallback extends ErrorListener{
        void onMediaLoaded(ArrayList<Media> media, String cursor);
    }
}
