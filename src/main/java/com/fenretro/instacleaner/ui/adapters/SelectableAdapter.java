package com.fenretro.instacleaner.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.instacleaner.R;
import com.fenretro.instacleaner.model.http.entities.BaseItem;
import com.fenretro.instacleaner.ui.model.ListItem;
import com.fenretro.instacleaner.ui.adapters.listeners.ToggleListener;
import com.fenretro.instacleaner.ui.adapters.holders.FooterHolder;

import java.util.ArrayList;

/**
 * Base adapter for selectable lists whose last row is always a footer. selectedCount tracks how
 * many items are marked selected, and the listener is told whether that count is non-zero after
 * each change.
 */
public abstract class SelectableAdapter<E extends BaseItem> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ToggleListener selectionListener;

    int selectedCount;
    int selectedColor;
    int footerProgressColor;
    ArrayList<E> items;
    boolean hasMore = true;


    SelectableAdapter( ArrayList<E> items, ToggleListener listener, int selectedColor, int footerProgressColor ) {
        this.items = items;
        selectionListener = listener;
        selectedCount = 0;
        // The listener hears "nothing selected" at construction, before any item is counted.
        listener.onToggle( false );
        this.selectedColor = selectedColor;
        this.footerProgressColor = footerProgressColor;
    }

    /**
     * wasSelected is the state before the toggle: true means the item was just deselected.
     */
    private void updateSelectedCount(boolean wasSelected){
        if (wasSelected){
            selectedCount--;
        }else{
            selectedCount++;
        }
        selectionListener.onToggle( selectedCount != 0 );
    }

    @Override
    public int getItemViewType( int position ) {
        // The last position is the footer, view type 1; every other row uses the default type.
        return ( position == getItemCount() - 1 ) ? 1 : super.getItemViewType( position );
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {
        RecyclerView.ViewHolder holder;
        // View type 1 is the footer from getItemViewType; subclasses build every other row.
        if ( viewType == 1 ) {
            View view = LayoutInflater.from( parent.getContext() ).inflate( R.layout.item_footer, parent, false );
            holder = new FooterHolder( view );
        } else {
            holder = createViewHolder( parent );
        }
        return holder;
    }

    public abstract RecyclerView.ViewHolder createViewHolder( ViewGroup parent );

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position ) {
        if ( holder instanceof FooterHolder ) {
            FooterHolder footerHolder = (FooterHolder) holder;
            footerHolder.setProgressColor( footerProgressColor);
            // The footer progress shows only while more items may come.
            footerHolder.setProgressVisible( hasMore );
        } else {
            bindItem( holder );
        }
    }

    public abstract void bindItem( RecyclerView.ViewHolder holder );

    public abstract void addItems( ArrayList<E> items, boolean hasMore );

    public void setHasMore( boolean hasMore ) {
        this.hasMore = hasMore;
    }

    public abstract void removeItem( int position );

    /**
     * Replace current list of items with new one and update footer progressBar visibility
     * @param items replacing items array
     * @param hasMore new progressBar visibility
     */
    public void replaceItems(ArrayList<E> items, boolean hasMore){
        // The old list is emptied before the new one replaces it; the new list is kept by
        // reference.
        this.items.clear();
        this.items = items;
        // The count restarts at zero, so items in the new list that are already selected are not
        // counted.
        selectedCount = 0;
        setHasMore( hasMore );
        notifyDataSetChanged();
        selectionListener.onToggle( selectedCount != 0 );
    }

    /**
     * Selects all items and their views
     */
    public void selectAll() {
        for ( int i = 0; i < items.size(); i++ ) {
            // Only items that change state add to the count, so calling this twice keeps the count
            // correct.
            if ( !items.get( i ).isSelected() ) {
                selectedCount ++;
            }
            items.get( i ).setSelected( true );
            notifyDataSetChanged();
        }
        selectionListener.onToggle( selectedCount != 0 );
    }

    /**
     * Deselects all items and their views
     */
    public void deselectAll() {
        for ( int i = 0; i < items.size(); i++ ) {
            // Only items that were selected reduce the count.
            if ( items.get( i ).isSelected() ) {
                selectedCount--;
            }
            items.get( i ).setSelected( false );
            notifyDataSetChanged();
        }
        selectionListener.onToggle( selectedCount != 0 );

    }

    /**
     * Toggle selection of all items and their views
     * So if all items were selected, all will become deselected and vice versa
     */
    public void toggleAll() {
        for ( int i = 0; i < items.size(); i++ ) {
            // The item is flipped first, so the check below sees the new state: turning selected
            // adds one, turning deselected subtracts one.
            items.get( i ).setSelected( !items.get( i ).isSelected() );
            if ( items.get( i ).isSelected() ) {
                selectedCount ++;
            }else{
                selectedCount--;
            }
            notifyDataSetChanged();
        }
        selectionListener.onToggle( selectedCount != 0 );
    }

    /**
     * Toggles selection of the item at the given position
     */
    void toggleItem( int position ) {
        // The state before the flip decides the count change.
        boolean selected = items.get( position ).isSelected();
        items.get( position ).setSelected( !selected );
        updateSelectedCount( selected );
        notifyItemChanged(position );
    }

    /**
     * Creates ArrayList of ListItem objects for the selected items,
     * from the last position to the first
     */
    public ArrayList<ListItem> getSelectedItems() {
        ArrayList<ListItem> selectedItems = new ArrayList<>();
        // Walking from the end means that removing the returned positions in list order never
        // shifts a position still to be removed.
        for ( int i = items.size() - 1; i >= 0; i-- ) {
            if ( items.get( i ).isSelected() ) {
                selectedItems.add( new ListItem( i, items.get( i ).getId() ) );
            }
        }
        return selectedItems;
    }

    /**
     * Select list items up to selected
     * @param position user selected item, from which we start selection all previous items
     * @return always true, the long click is consumed
     */
    boolean selectUpTo( int position ) {//select previous items
        // A long press on the footer selects nothing, but the listener is still notified.
        if ( position < getItemCount() - 1 ) { // skip the footer
            // Inclusive range: a long press at position 3 selects items 0 to 3 and refreshes 4
            // rows.
            for ( int i = 0; i <= position; i++ ) {
                    if ( !items.get( i ).isSelected() ) {
                        selectedCount++;
                    }
                    items.get( i ).setSelected( true );
            }
            notifyItemRangeChanged( 0, position + 1 );
        }
        selectionListener.onToggle( selectedCount != 0 );
        return true;
    }

    /**
     * Refreshes the views of all items and notifies the listener
     */
    public void refreshAll() {
        // Every row but the footer is refreshed.
        notifyItemRangeChanged( 0, getItemCount() - 1 );
        selectionListener.onToggle( selectedCount != 0 );
    }

    public int getSelectedCount() {
        return selectedCount;
    }
}
