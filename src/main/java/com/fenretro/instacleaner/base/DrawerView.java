package com.fenretro.instacleaner.base;

import com.fenretro.instacleaner.ui.model.ListItem;

import java.util.ArrayList;

/**
 * Drawer screen contract; it extends Presenter, not MvpView, so it also carries the lifecycle
 * hooks.
 */
public interface DrawerView extends Presenter {

    void showProgress();

    void onBackPressed();

    void hideProgress();

    void showNavigationItems(ArrayList<ListItem> items);
}
