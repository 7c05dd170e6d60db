/*
 * Shows liked media in red and grows the list page by page. displayItems takes one of three paths.
 * The first call builds and attaches a MediaAdapter, a refresh replaces the adapter's items, and
 * any other call appends the next page. showLoadMore tells the adapter whether another page
 * follows. Resource ids for the layout, title, delete dialog and progress text feed the base
 * fragment.
 */
package com.fenretro.instacleaner.ui.fragments.likes;

import android.support.v4.content.ContextCompat;

import com.app.instacleaner.R;
import com.fenretro.instacleaner.base.BaseItemsFragment;
import com.fenretro.instacleaner.di.component.FragmentComponent;
import com.fenretro.instacleaner.model.http.entities.BaseItem;
import com.fenretro.instacleaner.ui.adapters.MediaAdapter;

import java.util.ArrayList;

public class LikesFragment extends
        BaseItemsFragment<LikesContract.LikesContractPresenter, LikesPresenter> implements
        LikesContract.LikesContractView {

    public static LikesFragment newInstance() {
        return new LikesFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_likes;
    }

    @Override
    protected void injectComponent(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    protected int getTitleId() {
        return R.string.title_likes;
    }

    @Override
    protected int getDeleteTitleId() {
        return R.string.delete_likes_title;
    }

    @Override
    protected int getDeleteMessageId() {
        return R.plurals.delete_likes_message;
    }

    @Override
    protected int getProgressMessageId() {
        return R.string.deleting_likes;
    }

    @Override
    protected int getTintColorId() {
        return R.color.red;
    }


    @Override
    protected <E extends BaseItem> void displayItems(ArrayList<E> items,
                                                     boolean showLoadMore, boolean refresh) {
        // The adapter is created only once and then reused, so its colours are resolved only on
        // this first load.
        if (adapter == null) {
            adapter = new MediaAdapter<>(items, this, ContextCompat.getColor(getActivity(),
                    R.color.red_50), ContextCompat.getColor(getActivity(), getTintColorId()));
            adapter.setHasMore(showLoadMore);
            rvItems.setAdapter(adapter);
        } else if (refresh) {
            // Precondition: progressDialog is non-null whenever a refresh result arrives after the
            // first load. The scroll listener is reset before the items are replaced, so paging
            // starts over for the new list.
            progressDialog.dismiss();
            scrollListener.reset();
            adapter.replaceItems(items, showLoadMore);
            layoutManager.setScrollEnabled(true);
        } else {
            // An ordinary page result is appended, and the has-more flag is set from this
            // response.
            adapter.addItems(items, showLoadMore);
        }
    }
}
