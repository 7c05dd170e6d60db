/*
 * View side of a paged list: it shows pages of items, removes rows, and shows, updates and hides
 * refresh and delete progress.
 */
package com.fenretro.instacleaner.base;

import com.fenretro.instacleaner.model.http.entities.BaseItem;

import java.util.ArrayList;

public interface PagedListView<T extends Presenter> extends MvpView<T>{
    void removeItem(int position);
    <E extends BaseItem> void showItems(ArrayList<E> items, boolean hasMore, boolean isRefresh);
    void updateDeleteProgress(int position, int count);
    void hideDeleteProgress();
    void hideRefresh();
    void showDeleteProgress();
}
