/*
 * Drives the followers list. It fetches users page by page through the data manager, keeping the
 * cursor returned with each page, and removes selected followers one request at a time. Results
 * reach the view only while one is attached. After onDestroy clears it, callbacks still run but
 * report nothing.
 */
package com.fenretro.instacleaner.ui.fragments.followers;

import android.os.Handler;
import android.os.Looper;

import com.fenretro.instacleaner.base.BasePresenter;
import com.fenretro.instacleaner.base.MvpView;
import com.fenretro.instacleaner.model.AppDataManager;
import com.fenretro.instacleaner.model.DataManager;
import com.fenretro.instacleaner.model.http.entities.Error;
import com.fenretro.instacleaner.model.http.entities.User;
import com.fenretro.instacleaner.model.http.security.TextUtils;
import com.fenretro.instacleaner.ui.model.ListItem;

import java.util.ArrayList;

public class FollowersListPresenter extends BasePresenter<FollowersContract.FollowersPresenter> implements FollowersContract.FollowersView {

    /**
     * Cursor for the next page. An empty value makes a fetch start at the first page, and an empty
     * or null value from the server means there are no more pages.
     */
    private String nextCursor = "";

    public FollowersListPresenter(MvpView view, AppDataManager dataSource) {
        super(view, dataSource);
    }

    @Override
    public void loadItems() {
        loadUsers(false);
    }

    @Override
    public void deleteItems(ArrayList<ListItem> items) {
        view.showDeleteProgress();
        deleteSequentially(items, 0);
    }

    // Removes the items one by one, waiting between requests.
    private void deleteSequentially(final ArrayList<ListItem> items, final int index) {
        // Reports progress as index out of items.size(), e.g. 2 of 5 before the third request.
        // Once the view is gone the run goes on, showing nothing.
        if (view != null) {
            view.updateDeleteProgress(index, items.size());
        }
        mDataSource.removeFollower(items.get(index).getId(), new DataManager.CompletionCallback() {
            @Override
            public void onComplete() {
                if (view != null) {
                    view.removeItem(items.get(index).getPosition());
                }
                // The next removal is scheduled only after this one succeeds, 700 ms later on the
                // main thread. For example, with 3 items, index 0 and index 1 each schedule the
                // next removal, and index 2 hides the progress.
                if (index < items.size() - 1) {
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            deleteSequentially(items, index + 1);
                        }
                    }, 700);
                } else if (view != null) {
                    view.hideDeleteProgress();
                }
            }

            @Override
            public void onError(Error error) {
                if (view != null) {
                    // One failure ends the run; the remaining items are never requested.
                    handleError(error);
                    view.hideDeleteProgress();
                }
            }
        });
    }

    @Override
    public void refresh() {
        // Clearing the cursor makes the fetch below start again from the first page.
        nextCursor = "";
        loadUsers(true);
    }

    private void loadUsers(final boolean isRefresh) {
        mDataSource.fetchUsers(nextCursor, new DataManager.UserListWithCursorCallback() {
            @Override
            public void onError(Error error) {
                if (view != null) {
                    handleError(error);
                    view.hideRefresh();
                }
            }

            @Override
            public void onUsersLoaded(ArrayList<User> users, String nextCursor) {
                if (view != null) {
                    // hasMore is true only for a non-empty next cursor, so a null or empty cursor
                    // marks this page as the last.
                    view.showItems(users, !TextUtils.isNullOrEmpty(nextCursor), isRefresh);
                }
                // The parameter shadows the field, hence the qualified name. The cursor is stored
                // even when no view is attached.
                FollowersListPresenter.this.nextCursor = nextCursor;
            }
        });
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void loadMore() {
        // Without a cursor there is nothing more to fetch. Scrolling past the last page, or
        // calling this before any page has loaded, sends no request.
        if (!TextUtils.isNullOrEmpty(nextCursor)) {
            loadUsers(false);
        }
    }

    @Override
    public void onDestroy() {
        // The fragment is gone: requests still running finish without a view to report to.
        view = null;
    }
}
