/*
 * Base for adapters whose whole item list is shown as rows. The row count is the items plus one
 * footer row, new pages are appended at the end, and removal drops a row and lowers the selected
 * count.
 */
package com.fenretro.instacleaner.ui.adapters;

import com.fenretro.instacleaner.model.http.entities.BaseItem;
import com.fenretro.instacleaner.ui.adapters.listeners.ToggleListener;

import java.util.ArrayList;

abstract class AppendableAdapter<E extends BaseItem> extends SelectableAdapter<E> {
    AppendableAdapter( ArrayList<E> items, ToggleListener listener, int selectedColor, int footerProgressColor ) {
        super( items, listener, selectedColor, footerProgressColor);
    }

    @Override
    public int getItemCount() {
        return items.size() + 1; //+1 for footer mProgress
    }

    @Override
    public void addItems( ArrayList<E> items, boolean hasMore ) {
        // The old size is where the new rows begin. With 10 items and 5 new ones, rows 10 to 14
        // are announced as inserted, and row 15, the footer, is refreshed to show or hide its
        // progress.
        int start = this.items.size();
        this.items.addAll( items );
        setHasMore( hasMore );
        notifyItemRangeInserted( start, items.size() );
        notifyItemChanged(this.items.size()); // for footer
    }

    @Override
    public void removeItem(int position){
        // Positions at or past items.size(), such as the footer row, are ignored.
        if (position < items.size()){
            items.remove( position );
            selectedCount --;
            notifyItemRemoved( position );
        }
    }
}
