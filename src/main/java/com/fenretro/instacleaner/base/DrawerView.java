package com.fenretro.instacleaner.base;

import com.fenretro.instacleaner.ui.model.ListItem;

import java.util.ArrayList;

/**
 * A list tab's presenter: it loads, pages, refreshes and deletes items. It extends Presenter,
 * not MvpView, so it also carries the lifecycle hooks.
 */
public interface DrawerView extends Presenter {

    void loadItems();

    void loadMore();

    void refresh();

    void deleteItems(ArrayList<ListItem> items);
}
