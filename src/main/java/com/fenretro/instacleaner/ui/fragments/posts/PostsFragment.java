/*
 * Shows the user's posts as a paged list tinted green, supplying the layout, titles, delete-dialog
 * texts and colours that BaseItemsFragment asks for through its getters. The presenter is a
 * PostsPresenterImpl, injected through FragmentComponent. Each loaded page arrives in
 * displayItems: the first page creates the adapter, and later pages either replace the list or are
 * appended to it.
 */
package com.fenretro.instacleaner.ui.fragments.posts;

import android.support.v4.content.ContextCompat;

import com.app.instacleaner.R;
import com.fenretro.instacleaner.base.BaseItemsFragment;
import com.fenretro.instacleaner.di.component.FragmentComponent;
import com.fenretro.instacleaner.model.http.entities.BaseItem;
import com.fenretro.instacleaner.ui.adapters.MediaAdapter;

import java.util.ArrayList;

public class PostsFragment extends BaseItemsFragment<PostsContract.PostsPresenter, PostsPresenterImpl>
        implements PostsContract.PostsView {

    public static PostsFragment newInstance() {
        return new PostsFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_posts;
    }

    @Override
    protected void injectComponent(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    protected int getDeleteTitleId() {
        return R.string.delete_posts_title;
    }


    @Override
    protected int getDeleteMessageId() {
        // A plurals resource, so the message is picked by a quantity rather than read as a single
        // fixed string.
        return R.plurals.delete_posts_message;
    }

    @Override
    protected int getProgressMessageId() {
        return R.string.deleting_posts;
    }

    @Override
    protected int getTintColorId() {
        return R.color.green;
    }


    @Override
    protected int getTitleId() {
        return R.string.title_posts;
    }


    @Override
    protected <E extends BaseItem> void displayItems(ArrayList<E> items, boolean hasMore, boolean replaceItems) {
        // The first page builds the adapter, so replaceItems is ignored on that call because there
        // is nothing to replace yet.
        if (adapter == null) {
            adapter = new MediaAdapter<>(items, this,
                    ContextCompat.getColor(getActivity(), R.color.green_50),
                    ContextCompat.getColor(getActivity(), getTintColorId()));
            adapter.setHasMore(hasMore);
            rvItems.setAdapter(adapter);
        } else {
            // A replace resets the scroll listener and re-enables scrolling as well as swapping
            // the data; an append only adds the page and passes on hasMore.
            if (replaceItems) {
                scrollListener.reset();
                adapter.replaceItems(items, hasMore);
                layoutManager.setScrollEnabled(true);
            } else
                adapter.addItems(items, hasMore);
        }
    }
}
