/*
 * Base fragment for MVP screens hosted in MainActivity. onViewCreated binds views and runs
 * initViews, then builds a FragmentComponent from the app component and a FragmentModule wrapping
 * this fragment and passes it to injectComponent. It then starts the presenter and opens a RevMob
 * session. Once the session starts, a banner is preloaded, and when it arrives it is placed into
 * llBanner on the UI thread. Errors show as Snackbars on the fragment's view.
 */
package com.fenretro.instacleaner.base;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.instacleaner.R;
import com.fenretro.instacleaner.MainApplication;
import com.fenretro.instacleaner.di.component.DaggerFragmentComponentBuilder;
import com.fenretro.instacleaner.di.component.FragmentComponent;
import com.fenretro.instacleaner.di.providers.FragmentModule;
import com.fenretro.instacleaner.ui.activities.main.MainActivity;
import com.revmob.RevMob;
import com.revmob.RevMobAdsListener;
import com.revmob.ads.banner.RevMobBanner;

import java.util.HashSet;

public abstract class BaseFragment<P extends Presenter, PI extends BasePresenter>
        extends android.support.v4.app.Fragment
        implements MvpView<P> {

    protected RevMobBanner bannerAd;
    @BindView(R.id.bannerLayout) protected LinearLayout llBanner;
    PI presenterComponent;
    protected P presenter;
    protected MainActivity activity;
    RevMob revMob;

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means the fragment can only be attached to MainActivity; any other host throws
        // ClassCastException here.
        activity = (MainActivity) context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Unlike BaseActivity, initViews runs before injection, so code in initViews must not use
        // presenter directly. Listeners it sets up may use presenter later.
        initViews();
        injectComponent(
                DaggerFragmentComponentBuilder.builder()
                        .appComponent(((MainApplication) getActivity().getApplication()).getAppComponent())
                        .fragmentModule(new FragmentModule(this))
                        .build()
        );
        // injectComponent must have set presenter by this point.
        presenter.onStart();
        // startRevMob assigns revMob, which loadBanner needs. loadBanner must not run before this
        // line.
        startRevMob(getView());
    }

    protected abstract void initViews();

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    protected abstract void injectComponent(FragmentComponent fragmentComponent);

    @Override
    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showConnectionError() {
        // Shows nothing when getView() returns null.
        if (getView() != null) {
            Snackbar.make(getView(), getString(R.string.error_internet_connection), Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showDefaultError() {
        if (getView() != null) {
            Snackbar.make(getView(), getString(R.string.error_default_error), Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Requires revMob to be set already. When getActivity() returns null, no banner is requested.
     */
    protected void loadBanner(final View view) {
        if (getActivity() != null) {
            // Each call preloads a new banner and replaces bannerAd. BaseItemsFragment calls this
            // each time it becomes visible.
            bannerAd = revMob.preLoadBanner(getActivity(), new RevMobAdsListener() {
                @Override
                public void onRevMobAdReceived() {
                    showBanner(view);
                }

                @Override
                public void onRevMobAdNotReceived(String s) {
                }

                @Override
                public void onRevMobAdDisplayed() {
                }
            });
        }
    }

    private void startRevMob(final View view) {
        // revMob is assigned as soon as startWithListener returns. The banner request waits for
        // the session-started callback.
        revMob = RevMob.startWithListener(getActivity(), new RevMobAdsListener() {
            @Override
            public void onRevMobSessionStarted() {
                loadBanner(view);
            }

            @Override
            public void onRevMobSessionNotStarted(String s) {
            }
        }, getString(R.string.revmob_key));
    }

    private void showBanner(final View view) {
        // The view changes are posted to the UI thread, whatever thread the RevMob listener is
        // called on.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ViewGroup container = llBanner;
                // If llBanner is null, the banner is skipped.
                if (container != null) {
                    container.setVisibility(View.VISIBLE);
                    container.removeAllViews();
                    // A View can have only one parent, so the banner is detached from any earlier
                    // container before addView; otherwise addView throws IllegalStateException.
                    if (bannerAd.getParent() != null) {
                        ((ViewGroup) bannerAd.getParent()).removeView(bannerAd);
                    }
                    container.addView(bannerAd);
                    bannerAd.show();
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void showCheckpoint(String url, HashSet<String> cookies) {

    }
}
