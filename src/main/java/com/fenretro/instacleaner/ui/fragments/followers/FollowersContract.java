/*
 * Groups the followers screen's two interfaces, which add nothing to their drawer and paged-list
 * bases.
 */
package com.fenretro.instacleaner.ui.fragments.followers;

import com.fenretro.instacleaner.base.DrawerView;
import com.fenretro.instacleaner.base.PagedListView;

interface FollowersContract {

    interface FollowersView extends DrawerView {

    }

    interface FollowersPresenter extends PagedListView<FollowersView> {

    }
}
