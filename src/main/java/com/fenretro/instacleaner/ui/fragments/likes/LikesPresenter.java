/*
 * Drives the likes screen. It loads liked media in pages keyed by a cursor and removes selected
 * likes one at a time. loadMedia sends the stored cursor to fetchMedia, shows the returned items
 * and keeps the new cursor for the next page. refresh clears the cursor first so the results
 * replace the list. deleteItems opens the delete progress and starts unlikeSequentially at index
 * 0, which schedules each next item itself. onStart loads nothing, so the first page waits for
 * loadItems.
 */
package com.fenretro.instacleaner.ui.fragments.likes;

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

public class LikesPresenter extends BasePresenter<LikesContract.LikesContractView> implements
        LikesContract.LikesContractPresenter {

    /**
     * The paging cursor starts empty. After each response it holds the returned cursor, and a null
     * or empty value there makes loadMore do nothing.
     */
    private String cursor = "";

    LikesPresenter(MvpView view, AppDataManager dataSource) {
        super(view, dataSource);
    }

    // Processes the items one after another, pausing between requests.
    private void unlikeSequentially(final ArrayList<ListItem> list, final int index) {
        // Precondition: index is inside the list; an empty list throws on list.get(0). Progress is
        // index out of list.size(). Once the view is gone the run goes on, showing nothing.
        if (view != null) {
            view.updateDeleteProgress(index, list.size());
        }
        // The next unlike is scheduled only from this callback, so at most one request is in
        // flight. With three items, the two 700 ms pauses add at least 1.4 s.
        mDataSource.unlike(list.get(index).getId(), new DataManager.CompletionCallback() {
            @Override
            public void onComplete() {
                if (view != null) {
                    view.removeItem(list.get(index).getPosition());
                }
                // Waits 700 ms on the main looper between items; the last item closes the delete
                // progress instead.
                if (index < list.size() - 1) {
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            unlikeSequentially(list, index + 1);
                        }
                    }, 700);
                } else if (view != null) {
                    view.hideDeleteProgress();
                }
            }

            @Override
            public void onError(Error error) {
                // An error ends the run whether or not the view exists, because nothing schedules
                // the next index. The items after the failing one stay liked and listed.
                if (view != null) {
                    handleError(error);
                    view.hideDeleteProgress();
                }
            }
        });
    }

    private void loadMedia(final boolean refresh) {
        mDataSource.fetchMedia(cursor, new DataManager.MediaCallback() {
            @Override
            public void onError(Error error) {
                // The cursor is left unchanged on failure, so a later loadItems or loadMore asks
                // for the same page again.
                if (view != null) {
                    handleError(error);
                    view.hideRefresh();
                }
            }

            @Override
            public void onMediaLoaded(ArrayList<Media> items, String cursor) {
                if (view != null) {
                    // Another page is shown as available only when the returned cursor is neither
                    // null nor empty. For example, a response with a null cursor hides load-more.
                    view.showItems(items, !TextUtils.isNullOrEmpty(
                            cursor), refresh);
                }
                // The cursor is stored even with no view, and only after showItems. Anything
                // reached from showItems therefore still sees the previous cursor.
                LikesPresenter.this.cursor = cursor;
            }
        });
    }

    @Override
    public void onStart() {

    }

    @Override
    public void loadItems() {
        // Requests the page after the stored cursor with refresh false, so the results are
        // appended to the list.
        loadMedia(false);
    }

    @Override
    public void deleteItems(ArrayList<ListItem> items) {
        // view is used without a null check, so deleteItems must not be called after onDestroy.
        view.showDeleteProgress();
        unlikeSequentially(items, 0);
    }

    @Override
    public void refresh() {
        // The cursor is cleared before loading, so the request carries no previous position, and
        // the result with refresh true replaces the list.
        cursor = "";
        loadMedia(true);
    }

    @Override
    public void loadMore() {
        // Also skips loading before any response has arrived, because the initial cursor is empty.
        if (!TextUtils.isNullOrEmpty(cursor)) {
            loadMedia(false);
        }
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
