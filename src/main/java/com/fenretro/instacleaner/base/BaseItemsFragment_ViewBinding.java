package com.fenretro.instacleaner.base;

import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.app.instacleaner.R;

/**
 * The superclass constructor runs first, so llBanner is bound before these fields.
 */
public class BaseItemsFragment_ViewBinding extends BaseFragment_ViewBinding {
    private BaseItemsFragment target;

    private View fabDeleteView;

    public BaseItemsFragment_ViewBinding(final BaseItemsFragment target, View source) {
        super(target, source);

        this.target = target;

        target.rvItems = butterknife.a.b_2.a(source, R.id.recyclerViewItems, "field 'rvItems'", RecyclerView.class);
        target.swipeLayout = butterknife.a.b_2.a(source, R.id.swipeRefreshLayout, "field 'swipeLayout'",
                SwipeRefreshLayout.class);
        View view;
        // The same view serves as the fabDelete field and as the click source for onDeleteClick.
        // fabDeleteView keeps a reference to it.
        view = butterknife.a.b_2.a(source, R.id.floatActionDelete, "field 'fabDelete' and method 'onDeleteClick'");
        target.fabDelete = butterknife.a.b_2.b(view, R.id.floatActionDelete, "field 'fabDelete'",
                FloatingActionButton.class);
        fabDeleteView = view;
        view.setOnClickListener(new butterknife.a.a_2() {
            @Override
            public void a(View v) {
                // Clicks go straight to the fragment's onDeleteClick.
                target.onDeleteClick();
            }
        });
        target.pbMain = butterknife.a.b_2.a(source, R.id.progressBarMain, "field 'pbMain'", ProgressBar.class);
    }
}
