package com.fenretro.instacleaner.base;

import com.fenretro.instacleaner.model.http.entities.BaseItem;

import java.util.ArrayList;

public interface PagedListView<T extends Presenter> extends MvpView<T>{
    void showPage(int page);
    <E extends BaseItem> void showItems(ArrayList<E> items, boolean isRefresh, boolean isRequestedComplete);
    void updateItemRange(int positionStart, int itemCount);
    void showEmptyState();
    void hideRefresh();
    void showDeleteProgress();
}
