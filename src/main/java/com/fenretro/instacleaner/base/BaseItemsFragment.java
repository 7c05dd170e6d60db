/*
 * Grid list screen for selectable items, with pull-to-refresh, endless paging, multi-select and
 * batch delete. The first time the fragment is visible with a presenter, it asks the presenter to
 * load. The first showItems result enables the options menu and builds the recycler view, and the
 * subclass's displayItems fills the list. Deleting goes from the FAB through a confirm dialog to
 * the activity's consumeOperation. finishAction hands the selection to presenter.deleteItems and
 * shows an ad. The presenter then reports progress through showDeleteProgress,
 * updateDeleteProgress and hideDeleteProgress. Passing a checkpoint triggers the same refresh as a
 * swipe.
 */
package com.fenretro.instacleaner.base;

import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.instacleaner.R;
import com.fenretro.instacleaner.model.http.entities.BaseItem;
import com.fenretro.instacleaner.ui.adapters.SelectableAdapter;
import com.fenretro.instacleaner.ui.adapters.listeners.ToggleListener;
import com.fenretro.instacleaner.ui.widgets.CheckpointDialog;
import com.fenretro.instacleaner.ui.widgets.DeleteProgressDialog;
import com.fenretro.instacleaner.ui.widgets.DisablingGridLayoutManager;
import com.fenretro.instacleaner.ui.widgets.EndlessScrollListener;

import java.util.ArrayList;
import java.util.HashSet;

public abstract class BaseItemsFragment<P extends DrawerView, PI extends BasePresenter>
        extends BaseFragment<P, PI>
        implements PagedListView<P>, ToggleListener {

    /**
     * A null adapter means no items are shown yet. setUserVisibleHint uses it to trigger the first
     * load, and showItems uses it to build the recycler view once. onDestroyView resets it.
     */
    protected SelectableAdapter adapter;
    protected DisablingGridLayoutManager layoutManager;
    protected EndlessScrollListener scrollListener;
    @BindView(R.id.recyclerViewItems) protected RecyclerView rvItems;
    @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeLayout;
    @BindView(R.id.floatActionDelete) FloatingActionButton fabDelete;
    @BindView(R.id.progressBarMain) ProgressBar pbMain;
    protected DeleteProgressDialog progressDialog;

    protected abstract int getTitleId();

    protected abstract int getTintColorId();

    protected abstract int getProgressMessageId();

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_select, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tints are set again on each resume from the subclass's color resource.
        fabDelete.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), getTintColorId())));
        pbMain.getIndeterminateDrawable()
                .setColorFilter(ContextCompat.getColor(getActivity(), getTintColorId()), PorterDuff.Mode.MULTIPLY);
    }

    @Override
    protected void initViews() {
        // A refresh stops scrolling and marks the list as having no more pages, so endless
        // scrolling cannot request another page mid-refresh. hideRefresh turns scrolling back on.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (layoutManager != null) {
                    layoutManager.setScrollEnabled(false);
                }
                if (adapter != null) {
                    adapter.setHasMore(false);
                }
                presenter.refresh();
            }
        });
        // The max of 100 matches the percentage computed in updateDeleteProgress.
        progressDialog = new DeleteProgressDialog.Builder(getActivity()).setMax(100).build();
    }

    private void setupRecyclerView() {
        // The column count is a resource, so it can differ by screen configuration.
        final int columnCount = getResources().getInteger(R.integer.column_count);
        layoutManager = new DisablingGridLayoutManager(getActivity(), columnCount);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // With 3 columns and 10 items, positions 0 to 8 take one cell each and position 9
            // takes all 3. This reads adapter at layout time, so adapter must be set by then.
            @Override
            public int getSpanSize(int position) {
                // the last item spans the whole row
                return position == adapter.getItemCount() - 1 ? columnCount : 1;
            }
        });
        rvItems.setLayoutManager(layoutManager);
        // The page number is not passed on; presenter.loadMore decides what to fetch next.
        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page) {
                presenter.loadMore();
            }
        };
        rvItems.addOnScrollListener(scrollListener);
        ((SimpleItemAnimator) rvItems.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * Deletes whatever is selected at the time of the call, then asks MainActivity to show an ad.
     */
    public void finishAction() {
        presenter.deleteItems(adapter.getSelectedItems());
        activity.showAd();
    }

    @Override
    public void showDeleteProgress() {
        // The list is redrawn both when deletion starts and after the dialog closes.
        adapter.refreshAll();
        progressDialog.show();
    }

    @Override
    public void hideDeleteProgress() {
        progressDialog.dismiss();
        adapter.refreshAll();
    }

    protected abstract int getDeleteTitleId();

    protected abstract int getDeleteMessageId();

    @Override
    public void updateDeleteProgress(int position, int count) {
        // position is zero-based. Position 4 of count 10 gives (5 / 10.0) * 100 = 50, and position
        // 9 gives 100.
        progressDialog.setProgress((int) ((position + 1) / (float) count * 100));
        // The message resource gets the 1-based position and the count, for example 5 and 10.
        progressDialog.setMessage(getString(getProgressMessageId(), position + 1, count));
    }

    @Override
    public void hideRefresh() {
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        if (layoutManager != null) {
            layoutManager.setScrollEnabled(true);
        }
        // INVISIBLE keeps the bar's layout space, while showItems uses GONE and removes it.
        pbMain.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeItem(int position) {
        if (adapter != null) {
            adapter.removeItem(position);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the adapter with the view makes the next visible moment load items again. The
        // next showItems then rebuilds the recycler view for the new view.
        adapter = null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before onViewCreated while presenter is still null; in that case
        // nothing loads. Once loaded, later visible moments only request a new banner.
        if (isVisibleToUser) {
            if (presenter != null) {
                if (adapter == null) {
                    presenter.loadItems();
                }
                loadBanner(getView());
            }
            // Restores the title with the selection count when the user comes back to a tab that
            // has a selection.
            if (adapter != null && adapter.getSelectedCount() > 0) {
                getActivity().setTitle(getString(getTitleId()) + getString(R.string.selected, adapter.getSelectedCount()));
            }
        }
    }

    @Override
    public void showCheckpoint(String url, HashSet<String> cookies) {
        super.showCheckpoint(url, cookies);
        final CheckpointDialog dialog = new CheckpointDialog(getActivity());
        dialog.setCheckpointListener(new CheckpointDialog.CheckpointCallback() {
            @Override
            public void onCheckpointPassed() {
                dialog.dismiss();
                // The spinner is turned on by hand because this refresh does not come from a swipe
                // gesture.
                swipeLayout.setRefreshing(true);
                if (layoutManager != null) {
                    layoutManager.setScrollEnabled(false);
                }
                if (adapter != null) {
                    adapter.setHasMore(false);
                }
                presenter.refresh();
            }
        });
        dialog.loadCheckpoint(cookies, url);
        // The dialog is not cancelable, so it only closes through onCheckpointPassed.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public <E extends BaseItem> void showItems(ArrayList<E> items, boolean hasMore, boolean isRefresh) {
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        pbMain.setVisibility(View.GONE);
        if (adapter == null) {
            // Runs once per view: the options menu and the recycler view are set up on the first
            // batch only.
            setHasOptionsMenu(true);
            setupRecyclerView();
        }
        displayItems(items, hasMore, isRefresh);
    }

    protected abstract <E extends BaseItem> void displayItems(ArrayList<E> items, boolean hasMore, boolean isRefresh);

    @Override
    public void onToggle(boolean hasChecked) {
        // true shows the title with the count plus the delete button. false hides the button and
        // resets the title only when getUserVisibleHint() is true.
        if (hasChecked) {
            getActivity().setTitle(getString(getTitleId()) + getString(R.string.selected, adapter.getSelectedCount()));
            fabDelete.show();
        } else {
            fabDelete.hide();
            if (getUserVisibleHint()) {
                getActivity().setTitle(getString(getTitleId()));
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled ids return true to consume the event; any other id goes to the default handling.
        switch (item.getItemId()) {
            case R.id.selectAll:
                adapter.selectAll();
                break;
            case R.id.deselectAll:
                adapter.deselectAll();
                break;
            case R.id.invertSelection:
                adapter.toggleAll();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @OnClick void onDeleteClick() {
        new android.support.v7.app.AlertDialog.Builder(getActivity())
                .setTitle(getString(getDeleteTitleId()))
                .setMessage(getResources().getQuantityString(getDeleteMessageId(), adapter.getSelectedCount()))
                .setNegativeButton(getString(R.string.no), null)
                .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the selected count goes to the activity here. The deletion itself
                        // runs through presenter.deleteItems in finishAction.
                        activity.consumeOperation(adapter.getSelectedCount());
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }
}
