/*
 * Holds the spinner shown in a list's footer row. The adapter can show or hide it and tint its
 * indeterminate animation, and ButterKnife finds the view once in the constructor.
 */
package com.fenretro.instacleaner.ui.adapters.holders;

import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.instacleaner.R;

public class FooterHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.progressBarFooter)
    ProgressBar pbFooter;

    public FooterHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setProgressVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden footer takes no space.
        pbFooter.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setProgressColor(int color) {
        pbFooter.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
    }
}
