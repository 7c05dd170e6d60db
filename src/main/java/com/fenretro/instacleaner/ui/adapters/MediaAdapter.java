/*
 * Shows media items in the appendable selectable list. Each row loads a preview image, shows the
 * media type and the selection state, toggles on click, and on long click selects every item from
 * the first through this one. Items are cast to Media, so the list must hold Media objects.
 */
package com.fenretro.instacleaner.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.instacleaner.R;
import com.fenretro.instacleaner.model.http.types.MediaType;
import com.fenretro.instacleaner.model.http.entities.BaseItem;
import com.fenretro.instacleaner.model.http.entities.CarouselMedia;
import com.fenretro.instacleaner.model.http.entities.Media;
import com.fenretro.instacleaner.ui.adapters.listeners.ToggleListener;
import com.fenretro.instacleaner.ui.adapters.holders.MediaHolder;

import java.util.ArrayList;

public class MediaAdapter<E extends BaseItem> extends AppendableAdapter<E> {
    public MediaAdapter( ArrayList<E> items, ToggleListener listener, int selectedColor, int footerProgressColor) {
        super( items, listener, selectedColor, footerProgressColor);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder( ViewGroup parent ) {
        // attachToRoot is false because the RecyclerView adds the view itself.
        View view = LayoutInflater.from( parent.getContext() ).inflate( R.layout.item_media, parent, false );
        return new MediaHolder( view, parent.getContext(), selectedColor );
    }

    @Override
    public void bindItem( final RecyclerView.ViewHolder holder  ) {
        MediaHolder mediaHolder = (MediaHolder) holder;
        // The footer never reaches this cast, because onBindViewHolder routes FooterHolder
        // separately.
        Media media = (Media) items.get( holder.getAdapterPosition() );
        // A collection takes its preview from the first carousel entry. A missing or empty
        // carousel leaves the image unloaded.
        if ( media.getMediaType() == MediaType.COLLECTION ) {
            ArrayList<CarouselMedia> carousel = media.getCollection();
            if ( carousel != null && carousel.size() > 0 ) {
                CarouselMedia carouselMedia = carousel.get( 0 );
                // The image at index 1 is used, so an entry with fewer than two images loads
                // nothing. For example, a list holding one image is skipped.
                if ( carouselMedia.getImages() != null && carouselMedia.getImages().getImages() != null && carouselMedia.getImages().getImages().size() > 1 ) {
                    mediaHolder.loadImage( carouselMedia.getImages().getImages().get( 1 ).getUrl() );
                }
            }


        } else if ( media.getImages() != null && media.getImages().getImages() != null && media.getImages().getImages().size() > 1 ) {
            mediaHolder.loadImage( media.getImages().getImages().get( 1 ).getUrl() );
        }
        mediaHolder.bindMediaType( media.getMediaType() );
        // Selection is re-applied on every bind because holders are recycled between items.
        mediaHolder.setBackgroundVisible( media.isSelected() );
        mediaHolder.setOnMediaClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                // The position is read at click time rather than captured at bind, so it stays
                // right after rows above are inserted or removed.
                toggleItem( holder.getAdapterPosition() );
            }
        } );
        mediaHolder.setOnMediaLongClickListener( new View.OnLongClickListener() {
            @Override
            public boolean onLongClick( View v ) {
                // selectUpTo always returns true, which consumes the long click so no plain click
                // follows.
                return selectUpTo( holder.getAdapterPosition() );
            }
        } );
    }


}
