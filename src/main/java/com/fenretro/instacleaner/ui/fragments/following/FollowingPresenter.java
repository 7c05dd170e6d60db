package com.fenretro.instacleaner.ui.fragments.following;

import android.os.Handler;
import android.os.Looper;

import com.fenretro.instacleaner.base.BasePresenter;
import com.fenretro.instacleaner.base.MvpView;
import com.fenretro.instacleaner.model.AppDataManager;
import com.fenretro.instacleaner.model.DataManager;
import com.fenretro.instacleaner.model.http.entities.Error;
import com.fenretro.instacleaner.model.http.entities.User;
import com.fenretro.instacleaner.ui.model.ListItem;

import java.util.ArrayList;

public class FollowingPresenter extends
        BasePresenter<FollowingContract.FollowingContractView> implements
        FollowingContract.FollowingContractPresenter {

    FollowingPresenter(MvpView view, AppDataManager dataSource) {
        super(view, dataSource);
    }

    // Processes the items one after another, pausing between requests.
    private void unfollowSequentially(final ArrayList<ListItem> list, final int index) {
        // Precondition: index is inside the list; an empty list throws on list.get(0). Progress is
        // reported as index out of list.size(), e.g. 0 of 3 for the first of three items. Once the
        // view is gone the run goes on, showing nothing.
        if (view != null) {
            view.updateDeleteProgress(index, list.size());
        }
        mDataSource.unfollowUser(list.get(index).getId(), new DataManager.CompletionCallback() {
            @Override
            public void onComplete() {
                if (view != null) {
                    view.removeItem(list.get(index).getPosition());
                }
                // The next item is posted 700 ms later on the main looper, so three items wait at
                // least 1.4 s in total. The last item closes the delete progress instead.
                if (index < list.size() - 1) {
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            unfollowSequentially(list, index + 1);
                        }
                    }, 700);
                } else if (view != null) {
                    view.hideDeleteProgress();
                }
            }

            @Override
            public void onError(Error error) {
                if (view != null) {
                    handleError(error);
                    view.hideDeleteProgress();
                }
            }
        });
    }

    private void loadUsers() {
        mDataSource.fetchUserList(new DataManager.UserListCallback() {
            @Override
            public void onError(Error error) {
                if (view != null) {
                    handleError(error);
                    view.hideRefresh();
                }
            }

            @Override
            public void onUsersLoaded(ArrayList<User> list) {
                if (view != null) {
                    view.showItems(list, false, false);
                }
            }
        });
    }

    @Override
    public void loadItems() {
    }

    @Override
    public void deleteItems(ArrayList<ListItem> items) {
        view.showDeleteProgress();
        unfollowSequentially(items, 0);
    }

    /**
     * refresh and onStart both reload the whole user list.
     */
    @Override
    public void refresh() {
        loadUsers();
    }

    @Override
    public void loadMore() {
        view.showMoreItems();
    }

    @Override
    public void onStart() {
        loadUsers();
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        // The fragment is gone: requests still running finish without a view to report to.
        view = null;
    }
}
