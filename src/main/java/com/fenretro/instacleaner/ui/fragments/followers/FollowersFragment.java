/*
 * Followers screen. It supplies the layout, titles, plural delete message and tint that the shared
 * items fragment uses, and turns loaded users into a UserAdapter. The first batch creates the
 * adapter. Later batches replace the list on refresh or are appended when paging.
 */
package com.fenretro.instacleaner.ui.fragments.followers;

import android.support.v4.content.ContextCompat;

import com.app.instacleaner.R;
import com.fenretro.instacleaner.base.BaseItemsFragment;
import com.fenretro.instacleaner.di.component.FragmentComponent;
import com.fenretro.instacleaner.model.http.entities.BaseItem;
import com.fenretro.instacleaner.ui.adapters.UserAdapter;

import java.util.ArrayList;

public class FollowersFragment extends BaseItemsFragment<FollowersContract.FollowersView, FollowersListPresenter>
        implements FollowersContract.FollowersPresenter {

    public static FollowersFragment newInstance() {
        return new FollowersFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_followers;
    }

    @Override
    protected void injectComponent(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    protected int getDeleteTitleId() {
        return R.string.delete_follower_title;
    }

    @Override
    protected int getDeleteMessageId() {
        // A plurals resource, so the confirmation text can vary with how many followers are
        // chosen.
        return R.plurals.delete_follower_message;
    }

    @Override
    protected int getProgressMessageId() {
        return R.string.deleting_followers;
    }

    @Override
    protected int getTintColorId() {
        return R.color.blue;
    }

    @Override
    protected int getTitleId() {
        return R.string.title_followers;
    }

    @Override
    protected <E extends BaseItem> void displayItems(ArrayList<E> items, boolean hasMore, boolean isRefresh) {
        // The first call creates the adapter with three colors resolved from resources and
        // attaches it to the list. Every later call reuses that adapter.
        if (adapter == null) {
            adapter = new UserAdapter<>(items, this,
                    ContextCompat.getColor(getActivity(), R.color.blue_50),
                    ContextCompat.getColor(getActivity(), R.color.black),
                    ContextCompat.getColor(getActivity(), getTintColorId()));
            adapter.setHasMore(hasMore);
            rvItems.setAdapter(adapter);
        } else {
            if (isRefresh) {
                // A refresh resets the scroll listener and re-enables scrolling along with
                // replacing the items; otherwise the new items are appended to the end.
                scrollListener.reset();
                adapter.replaceItems(items, hasMore);
                layoutManager.setScrollEnabled(true);
            } else {
                adapter.addItems(items, hasMore);
            }
        }
    }
}
