package com.fenretro.instacleaner.ui.fragments.posts;

import android.os.Handler;
import android.os.Looper;

import com.fenretro.instacleaner.base.BasePresenter;
import com.fenretro.instacleaner.base.MvpView;
import com.fenretro.instacleaner.model.AppDataManager;
import com.fenretro.instacleaner.model.DataManager;
import com.fenretro.instacleaner.model.http.entities.Error;
import com.fenretro.instacleaner.model.http.entities.Media;
import com.fenretro.instacleaner.model.http.security.TextUtils;
import com.fenretro.instacleaner.ui.model.ListItem;

import java.util.ArrayList;

public class PostsPresenterImpl extends BasePresenter<PostsContract.PostsView>
        implements PostsContract.PostsPresenter {
    /**
     * Paging cursor. Empty means either start from the first page or no further page exists.
     */
    private String cursor = "";

    PostsPresenterImpl(MvpView mvpView, AppDataManager appDataManager) {
        super(mvpView, appDataManager);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        // The fragment is gone: requests still running finish without a view to report to.
        view = null;
    }

    @Override
    public void loadItems() {
        loadPosts(false);
    }

    @Override
    public void deleteItems(final ArrayList<ListItem> list) {
        view.showDeleteProgress();
        // Precondition: list must hold at least one item, since index 0 is read without a size
        // check.
        deleteFrom(list, 0);
    }

    /**
     * Processes items one at a time. Each success reports that item's position, then schedules the
     * next index 700 ms later on the main thread. The last success ends the run and closes the
     * delete progress. An error also ends it there, skipping the remaining items.
     */
    private void deleteFrom(final ArrayList<ListItem> items, final int position) {
        // Once the view is gone the run goes on, showing nothing.
        if (view != null)
            view.updateDeleteProgress(position, items.size());
        mDataSource.deletePost(items.get(position).getId(), new DataManager.CompletionCallback() {
            @Override
            public void onComplete() {
                if (view != null)
                    view.removeItem(items.get(position).getPosition());

                if (position < items.size() - 1)
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            deleteFrom(items, position + 1);
                        }
                    }, 700);
                else if (view != null) {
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


    @Override
    public void refresh() {
        // Clearing the cursor first makes the fetch return the first page, which then replaces the
        // list.
        cursor = "";
        loadPosts(true);
    }

    @Override
    public void loadMore() {
        // An empty cursor means there are no more pages, so nothing is fetched.
        if (!TextUtils.isNullOrEmpty(cursor)) {
            loadPosts(false);
        }
    }

    private void loadPosts(final boolean reset) {
        mDataSource.fetchPosts(cursor, new DataManager.HashtagMediaCallback() {
            @Override
            public void onError(Error error) {
                if (view != null) {
                    handleError(error);
                    view.hideRefresh();
                }
            }

            @Override
            public void onMediaLoaded(ArrayList<Media> items, String pageInfo) {
                if (view != null)
                    view.showItems(items, !TextUtils.isNullOrEmpty(pageInfo), reset);
                // The cursor is stored only after a successful page. On error it keeps its old
                // value, so the same page is requested again next time.
                cursor = pageInfo;
            }
        });
    }
}
