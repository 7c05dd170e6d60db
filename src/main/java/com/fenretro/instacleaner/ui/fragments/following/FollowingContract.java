package com.fenretro.instacleaner.ui.fragments.following;

import com.fenretro.instacleaner.base.DrawerView;
import com.fenretro.instacleaner.base.PagedListView;

interface FollowingContract {

    /**
     * View contract for this screen; adds a delayed showMoreItems to the paged-list view.
     */
    interface FollowingContractView extends PagedListView<FollowingContractPresenter> {
        void showMoreItems();
    }


    interface FollowingContractPresenter extends DrawerView {

    }
}
