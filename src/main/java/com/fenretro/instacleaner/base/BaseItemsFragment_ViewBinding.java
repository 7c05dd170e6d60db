/*
 * Extends BaseFragment_ViewBinding, so the super constructor binds the banner container before the
 * list views are bound. It binds the recycler view, swipe layout, delete button and main progress
 * bar, and each lookup throws if its id is missing or has the wrong type. The delete button's
 * click goes through a DebouncingOnClickListener that drops repeat clicks arriving before the
 * first is handled, so a double tap opens one confirm dialog.
 */
package com.fenretro.instacleaner.base;

import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.instacleaner.R;

public class BaseItemsFragment_ViewBinding extends BaseFragment_ViewBinding {
    private BaseItemsFragment target;

    private View fabDeleteView;

    public BaseItemsFragment_ViewBinding(final BaseItemsFragment target, View source) {
        super(target, source);

        this.target = target;

        target.rvItems = Utils.findRequiredViewAsType(source, R.id.recyclerViewItems, "field 'rvItems'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeLayout'",
                SwipeRefreshLayout.class);
        View view;
        // The button is looked up as a plain View first, because the same view is both cast into
        // the field and given the click listener.
        view = Utils.findRequiredView(source, R.id.floatActionDelete, "field 'fabDelete' and method 'onDeleteClick'");
        target.fabDelete = Utils.castView(view, R.id.floatActionDelete, "field 'fabDelete'",
                FloatingActionButton.class);
        // The raw button view is kept in this binding as well as in the fragment's field.
        fabDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDeleteClick();
            }
        });
        target.pbMain = Utils.findRequiredViewAsType(source, R.id.progressBarMain, "field 'pbMain'", ProgressBar.class);
    }
}
