package com.fenretro.instacleaner.ui.fragments.posts;

import com.fenretro.instacleaner.base.DrawerView;
import com.fenretro.instacleaner.base.PagedListView;

/**
 * PostsContract is the communication contract for PostsView and its PostsPresenter
 */

interface PostsContract {

    /**
     * PostsView is the interface that knows how to display Posts
     */
    interface PostsView extends PagedListView<PostsPresenter> {

    }

    /**
     * PostsPresenter is the interface that knows how to load Posts
     */
    interface PostsPresenter extends DrawerView {
    }
}
