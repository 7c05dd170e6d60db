/*
 * Vertical scrolling is reported as unavailable while scrollEnabled is false, so the RecyclerView
 * ignores vertical drags; the flag starts true.
 */
package com.fenretro.instacleaner.ui.widgets;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid layout manager whose scrolling can be switched off.
 */

public class DisablingGridLayoutManager extends GridLayoutManager {

    private boolean scrollEnabled = true;

    public DisablingGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Only the vertical check is gated; horizontal scrolling is left to the parent class.
        return scrollEnabled && super.canScrollVertically();
    }
}
