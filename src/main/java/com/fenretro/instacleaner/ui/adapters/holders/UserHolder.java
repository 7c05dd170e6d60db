/*
 * Shows one user row: an avatar loaded with Picasso, the username, and a selection state.
 * Selection is shown by a colored layer behind the avatar and a change of text color. Both colors
 * are fixed at construction, and click and long-click handlers go on the frame around the avatar.
 */
package com.fenretro.instacleaner.ui.adapters.holders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.instacleaner.R;
import com.squareup.picasso.Picasso;

public class UserHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.imageViewUser)
    ImageView ivUser;
    @BindView(R.id.textViewUser)
    TextView tvUser;
    @BindView(R.id.imageViewUserBackground)
    ImageView ivBg;
    @BindView(R.id.frameLayoutImage)
    FrameLayout flImage;

    private Context context;
    private int selectedColor;
    private int unselectedColor;

    public UserHolder(View itemView, Context context, int selectedColor, int unselectedColor) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        // The selected color fills the background layer and also becomes the selected text color,
        // so the two always match.
        ivBg.setBackgroundColor(selectedColor);
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
    }

    public void setOnItemClickListener(View.OnClickListener clickListener) {
        flImage.setOnClickListener(clickListener);
    }

    public void setOnItemLongClickListener(View.OnLongClickListener longClickListener) {
        flImage.setOnLongClickListener(longClickListener);
    }

    public void loadAvatar(String imageUrl) {
        Picasso.with(context).load(imageUrl).into(ivUser);
    }

    public void setUsername(String username) {
        tvUser.setText(username);
    }

    public void setItemSelected(boolean selected) {
        tvUser.setTextColor(selected ? selectedColor : unselectedColor);
        // INVISIBLE rather than GONE, so the avatar keeps its place when the row is deselected.
        ivBg.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }
}
