/*
 * Shows users from a list that is already held in full, revealing it in steps of 36 rows.
 * visibleCount is the number of rows shown. addItems reveals the next step of the held list and
 * does not read its arguments, and hasMore tells the footer whether rows remain hidden.
 * replaceItems restarts the reveal at zero on the new list. Rows toggle on click and select from
 * the top on long click.
 */
package com.fenretro.instacleaner.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.instacleaner.R;
import com.fenretro.instacleaner.model.http.entities.BaseItem;
import com.fenretro.instacleaner.model.http.entities.User;
import com.fenretro.instacleaner.ui.adapters.listeners.ToggleListener;
import com.fenretro.instacleaner.ui.adapters.holders.UserHolder;

import java.util.ArrayList;

public class PagingUserAdapter<E extends BaseItem> extends SelectableAdapter<E> {
    /**
     * Number of leading items shown as rows. The footer sits at this index.
     */
    private int visibleCount = 0;
    private int unselectedColor;

    public PagingUserAdapter( ArrayList<E> items, ToggleListener listener, int selectedColor, int unselectedColor, int footerProgressColor ) {
        super( items, listener, selectedColor, footerProgressColor );
        visibleCount = 0;
        // The first step shows up to 36 items.
        updateVisibleCount();
        this.unselectedColor = unselectedColor;
    }

    private void updateVisibleCount(){
        // With 100 items, the steps give 36, 72, then 100 with hasMore false. With 30 items, the
        // first step gives 30 and hasMore false.
        if ( items.size() <= visibleCount + 36 ) {
            hasMore = false;
            visibleCount = items.size();
        } else {
            hasMore = true;
            visibleCount += 36;
        }
    }

    @Override
    public int getItemCount() {
        return visibleCount + 1; //+1 for footer mProgress
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder( ViewGroup parent ) {
        View view = LayoutInflater.from( parent.getContext() ).inflate( R.layout.item_user, parent, false );
        return new UserHolder( view, parent.getContext(), selectedColor, unselectedColor );
    }

    @Override
    public void addItems( ArrayList<E> items, boolean hasMore ) {
        // With 36 shown and 100 held, rows 36 to 71 are announced as inserted, and the footer at
        // 72 is refreshed.
        int start = visibleCount;
        updateVisibleCount();
        notifyItemRangeInserted( start, visibleCount - start );
        notifyItemChanged(visibleCount); // for footer
    }

    @Override
    public void replaceItems( ArrayList<E> items, boolean hasMore ) {
        // The new list is revealed from its start, in steps as in the constructor.
        visibleCount = 0;
        // The first step is computed only after the list is swapped, so it measures the new list.
        super.replaceItems( items, hasMore );
        updateVisibleCount();
    }

    @Override
    public void removeItem( int position ) {
        // Only shown rows can be removed, so the footer and hidden items are ignored. visibleCount
        // drops along with the list, so the number of hidden items stays the same: 100 held with
        // 36 shown becomes 99 with 35.
        if ( position < visibleCount ) {
            visibleCount --;
            items.remove( position );
            selectedCount --;
            notifyItemRemoved( position );
        }
    }

    @Override
    public void bindItem( final RecyclerView.ViewHolder holder ) {
        final UserHolder userHolder = (UserHolder) holder;
        // Items are cast to User, so the list must hold User objects.
        User user = (User) items.get( holder.getAdapterPosition() );
        userHolder.loadAvatar( user.getImage() );
        userHolder.setUsername( user.getUserName() );
        userHolder.setItemSelected( user.isSelected() );
        userHolder.setOnItemClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                // The position is read at click time, so it follows later inserts and removals.
                toggleItem( holder.getAdapterPosition() );
            }
        } );
        userHolder.setOnItemLongClickListener( new View.OnLongClickListener() {
            @Override
            public boolean onLongClick( View v ) {
                // Selects rows 0 through this one and consumes the long click.
                return selectUpTo( holder.getAdapterPosition() );
            }
        } );
    }
}
