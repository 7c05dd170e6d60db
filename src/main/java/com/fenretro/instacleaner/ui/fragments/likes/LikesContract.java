/*
 * Ties the likes view, a plain paged-list view with no extra methods, to its presenter type, which
 * adds nothing to DrawerView.
 */
package com.fenretro.instacleaner.ui.fragments.likes;

import com.fenretro.instacleaner.base.DrawerView;
import com.fenretro.instacleaner.base.PagedListView;

interface LikesContract {

    interface LikesContractView extends PagedListView<LikesContractPresenter> {

    }


    interface LikesContractPresenter extends DrawerView {

    }
}
