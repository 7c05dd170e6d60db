/*
 * Shows users in the appendable selectable list, with the whole held list as rows. Each row loads
 * the avatar and username, marks the selection state, toggles on click, and on long click selects
 * every item from the first through this one. Both colors are passed to each UserHolder.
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

/**
 * Template that works with all items which inherit from User class
 */
public class UserAdapter<E extends BaseItem> extends AppendableAdapter<E> {
    /**
     * Passed to every UserHolder together with selectedColor.
     */
    private int unselectedColor;

    public UserAdapter( ArrayList<E> items, ToggleListener listener, int selectedColor, int unselectedColor, int footerProgressColor) {
        super( items, listener, selectedColor, footerProgressColor );
        this.unselectedColor = unselectedColor;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder( ViewGroup parent ) {
        View view = LayoutInflater.from( parent.getContext() ).inflate( R.layout.item_user, parent, false );
        return new UserHolder( view, parent.getContext(), selectedColor, unselectedColor );
    }

    @Override
    public void bindItem( final RecyclerView.ViewHolder holder ) {
        final UserHolder userHolder = (UserHolder) holder;
        // Items are cast to User, so every element must be a User despite the BaseItem bound.
        User user = (User) items.get( holder.getAdapterPosition() );
        userHolder.loadAvatar( user.getImage() );
        userHolder.setUsername( user.getUserName() );
        // Selection is re-applied on every bind because holders are reused.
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
                // On row 3, items 0 to 3 become selected, and the count rises only for those not
                // already selected. Returning true consumes the long click.
                return selectUpTo( holder.getAdapterPosition() );
            }
        } );
    }


}
