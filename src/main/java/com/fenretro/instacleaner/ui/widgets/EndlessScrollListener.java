/*
 * Scroll listener that asks for the next page when the grid's last visible item comes within
 * visibleThreshold of the end; subclasses fetch that page in onLoadMore. The loading flag blocks
 * further requests until the layout's item count grows past the count recorded last time, and
 * reset clears that count for a fresh list.
 */
package com.fenretro.instacleaner.ui.widgets;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    public static String tag = EndlessScrollListener.class.getSimpleName();
    private int previousTotalItemCount = 0;
    /**
     * Starts true so nothing is requested until the first items arrive and raise the count above
     * zero.
     */
    private boolean loading = true;
    private int visibleThreshold = 5;
    private int currentPage = 1;
    private int childCount, totalItemCount, lastVisibleItemPosition;


    private GridLayoutManager layoutManager;

    public EndlessScrollListener(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * currentPage is not reset, so page numbers keep rising after a reset.
     */
    public void reset() {
        loading = true;
        this.previousTotalItemCount = 0;
    }

    public abstract void onLoadMore(int page);

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);


        childCount = view.getChildCount();
        totalItemCount = layoutManager.getItemCount();
        lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

        if (loading) {
            if (totalItemCount > previousTotalItemCount) {
                loading = false;
                previousTotalItemCount = totalItemCount;
            }
        }

        // Example: totalItemCount 40, childCount 12, lastVisibleItemPosition 25 gives 28 <= 30, so
        // it loads. The first request passes page 2.
        if (!loading && (totalItemCount - childCount) <= (lastVisibleItemPosition + visibleThreshold)) {
            // End has been reached
            currentPage++;
            onLoadMore(currentPage);
            loading = true;
        }
    }
}
