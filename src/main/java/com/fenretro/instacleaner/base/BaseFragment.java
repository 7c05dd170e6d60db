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

import java.util.HashSet;

/**
 * Base for fragments that get their presenter through injection. It also loads ads into the
 * bannerLayout container.
 */
public abstract class BaseFragment<P extends Presenter, PI extends BasePresenter>
        extends android.support.v4.app.Fragment
        implements MvpView<P> {

    protected com.c.b.b.a_2 bannerAd;
    @BindView(R.id.bannerLayout) protected LinearLayout llBanner;
    PI presenterComponent;
    protected P presenter;
    protected MainActivity activity;
    com.c.b_2 interstitialAd;

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException unless the host is a MainActivity. The activity field relies
        // on this cast.
        activity = (MainActivity) context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen before initViews, which subclasses use to touch bound views.
        ButterKnife.bind(this, view);
        initViews();
        // injectComponent must leave presenter non-null, because presenter.onStart() runs right
        // after.
        injectComponent(
                DaggerFragmentComponentBuilder.builder()
                        .appComponent(((MainApplication) getActivity().getApplication()).getAppComponent())
                        .fragmentModule(new FragmentModule(this))
                        .build()
        );
        presenter.onStart();
        // loadInterstitial assigns interstitialAd, which loadBanner needs. loadBanner must not run
        // before this line.
        loadInterstitial(getView());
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
     * Requires interstitialAd to be set already. When getActivity() returns null, no banner is requested.
     */
    protected void loadBanner(final View view) {
        if (getActivity() != null) {
            bannerAd = interstitialAd.a(getActivity(), new com.c.c_2() {
                @Override
                public void b() {
                    showBanner(view);
                }

                @Override
                public void b(String s) {
                }

                @Override
                public void c() {
                }
            });
        }
    }

    private void loadInterstitial(final View view) {
        interstitialAd = com.c.b_2.a(getActivity(), new com.c.c_2() {
            @Override
            public void a() {
                loadBanner(view);
            }

            @Override
            public void a(String s) {
            }
        }, getString(R.string.revmob_key));
    }

    private void showBanner(final View view) {
        // The view work is posted with runOnUiThread, so it runs on the UI thread whichever thread
        // delivers the callback.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ViewGroup container = llBanner;
                // If llBanner is null, the banner is not attached.
                if (container != null) {
                    container.setVisibility(View.VISIBLE);
                    container.removeAllViews();
                    // Android throws IllegalStateException when a child that already has a parent
                    // is added, so the banner is detached from any earlier container first.
                    if (bannerAd.getParent() != null) {
                        ((ViewGroup) bannerAd.getParent()).removeView(bannerAd);
                    }
                    container.addView(bannerAd);
                    bannerAd.e();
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
