/*
 * Shows the accounts being followed in purple and loads the whole list in one go. Each
 * displayItems call builds a new PagingUserAdapter over the full list, turns scrolling back on,
 * resets the scroll listener, closes any progress dialog and attaches the adapter. The layout,
 * title, delete dialog, plural message and progress text resource ids feed the base fragment.
 * showMoreItems is what FollowingPresenter.loadMore calls, and it answers after a delay instead of
 * fetching.
 */
package com.fenretro.instacleaner.ui.fragments.following;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import com.app.instacleaner.R;
import com.fenretro.instacleaner.base.BaseItemsFragment;
import com.fenretro.instacleaner.di.component.FragmentComponent;
import com.fenretro.instacleaner.model.http.entities.BaseItem;
import com.fenretro.instacleaner.ui.adapters.PagingUserAdapter;

import java.util.ArrayList;

public class FollowingFragment extends
        BaseItemsFragment<FollowingContract.FollowingContractPresenter, FollowingPresenter>
        implements FollowingContract.FollowingContractView {

    /**
     * Static factory that returns a fresh fragment.
     */
    public static FollowingFragment newInstance() {
        return new FollowingFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_following;
    }

    @Override
    protected void injectComponent(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    protected int getTitleId() {
        return R.string.title_following;
    }

    @Override
    protected int getDeleteTitleId() {
        return R.string.delete_following_title;
    }

    @Override
    protected int getDeleteMessageId() {
        return R.plurals.delete_following_message;
    }

    @Override
    protected int getProgressMessageId() {
        return R.string.deleting_following;
    }

    @Override
    protected int getTintColorId() {
        return R.color.purple;
    }

    @Override
    protected <E extends BaseItem> void displayItems(ArrayList<E> items,
                                                     boolean showLoadMore, boolean refresh) {
        // showLoadMore and refresh are ignored here, since each result replaces the adapter with
        // one built over the full list. All three colours are resolved through getActivity(), so
        // this must run while the fragment is attached.
        adapter = new PagingUserAdapter<>(items, this, ContextCompat.getColor(getActivity(),
                R.color.purple_50), ContextCompat.getColor(getActivity(), R.color.black),
                ContextCompat.getColor(getActivity(), getTintColorId()));
        layoutManager.setScrollEnabled(true);
        scrollListener.reset();
        // progressDialog may be null at this point, and the check lets the list be shown whether
        // or not a dialog exists.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        rvItems.setAdapter(adapter);
    }

    @Override
    public void showMoreItems() {
        // After 500 ms on the main thread, addItems is called with no new items and false, the
        // flag LikesFragment passes as showLoadMore. The adapter field is read when the Runnable
        // runs, so it acts on whichever adapter is current by then.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.addItems(null, false);
            }
        }, 500);
    }
}
