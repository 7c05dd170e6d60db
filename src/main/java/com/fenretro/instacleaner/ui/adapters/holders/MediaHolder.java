/*
 * Shows one media tile: a thumbnail loaded with Picasso, a badge for videos and collections, and a
 * colored background layer that marks selection. The adapter passes the context and highlight
 * color once at construction. It then calls the bind methods for each item and attaches click
 * handlers to the thumbnail.
 */
package com.fenretro.instacleaner.ui.adapters.holders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.instacleaner.R;
import com.fenretro.instacleaner.model.http.types.MediaType;
import com.squareup.picasso.Picasso;

public class MediaHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.imageViewMedia)
    ImageView ivMedia;
    @BindView(R.id.imageViewType)
    ImageView ivType;
    @BindView(R.id.imageViewMediaBackground)
    ImageView ivBackground;

    private Context context;

    public MediaHolder(View itemView, Context context, int backgroundColor) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
        // The background color is set only here; selection later just toggles the layer's
        // visibility.
        ivBackground.setBackgroundColor(backgroundColor);
    }

    public void setOnMediaClickListener(View.OnClickListener listener) {
        ivMedia.setOnClickListener(listener);
    }

    public void setOnMediaLongClickListener(View.OnLongClickListener listener) {
        ivMedia.setOnLongClickListener(listener);
    }

    public void bindMediaType(MediaType mediaType) {
        if (mediaType == MediaType.VIDEO) {
            ivType.setVisibility(View.VISIBLE);
            ivType.setImageResource(R.drawable.ic_video);
        } else if (mediaType == MediaType.COLLECTION) {
            ivType.setVisibility(View.VISIBLE);
            ivType.setImageResource(R.drawable.ic_collection);
        } else {
            // Any other type, including null, hides the badge, so a recycled tile never keeps the
            // icon of its previous item.
            ivType.setVisibility(View.GONE);
        }
    }

    public void loadImage(String imageUrl) {
        Picasso.with(context).load(imageUrl).into(ivMedia);
    }

    public void setBackgroundVisible(boolean selected) {
        // INVISIBLE keeps the layer's space in the layout, so toggling selection does not shift
        // the tile.
        ivBackground.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }
}
