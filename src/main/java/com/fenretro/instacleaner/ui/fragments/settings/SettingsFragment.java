/*
 * Settings screen showing the remaining operation count, an upgrade prompt, a rate link and a
 * log-out row labelled with the user's name. Row taps reach onItemClick through
 * SettingsFragment_ViewBinding. The pro row starts the activity's purchase flow. The log-out row
 * asks for confirmation, clears the session through the presenter, opens AuthActivity and finishes
 * the host activity. The operation count is read from the host activity and shown again whenever
 * the page becomes visible or refreshProStatus is called.
 */
package com.fenretro.instacleaner.ui.fragments.settings;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.instacleaner.R;
import com.fenretro.instacleaner.base.BaseFragment;
import com.fenretro.instacleaner.di.component.FragmentComponent;
import com.fenretro.instacleaner.ui.activities.auth.AuthActivity;

public class SettingsFragment extends BaseFragment<SettingsContract.SettingsPresenter, SettingsPresenterImpl>
        implements SettingsContract.SettingsView {

    /**
     * Null until the view is bound, which setUserVisibleHint checks before touching any of these
     * fields.
     */
    @BindView(R.id.textViewOperations)
    TextView tvOperations;
    @BindView(R.id.textViewUpgrade)
    TextView tvUpgrade;
    @BindView(R.id.textViewLogOut)
    TextView tvLogOut;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }


    @Override
    protected void initViews() {
    }

    private void updateProStatus() {
        // -2 marks an unlimited (pro) account
        int remaining = activity.getOperationsCount();
        // Example: a count of 5 shows "5" with the upgrade prompt, while -2 shows the infinity
        // sign with the pro text.
        tvOperations.setText(remaining == -2 ? "∞" : String.valueOf(remaining));
        tvUpgrade.setText(getString(remaining == -2 ? R.string.you_pro : R.string.upgrade_pro));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_settings;
    }

    @Override
    protected void injectComponent(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public void showUsername(String userName) {
        // On API 24 and up the flags overload of Html.fromHtml is used, in the legacy mode.
        // Older versions only offer the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The label becomes the localized log-out text followed by the name in bold
            // parentheses.
            tvLogOut.setText(Html.fromHtml(getString(R.string.log_out) + " <b>(" + userName + ")</b>", Html.FROM_HTML_MODE_LEGACY));
        } else {
            tvLogOut.setText(Html.fromHtml(getString(R.string.log_out) + " <b>(" + userName + ")</b>"));
        }
    }

    /**
     * Public entry point that re-reads the count from the host activity without waiting for the
     * page to become visible again.
     */
    public void refreshProStatus() {
        updateProStatus();
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (visible) {
            if (tvOperations != null) {
                loadBanner(getView());
                updateProStatus();
            }
        }
    }

    @OnClick({R.id.linearLayoutPro, R.id.linearLayoutRate, R.id.linearLayoutLogOut})
    void onItemClick(View v) {
        switch (v.getId()) {
            case R.id.linearLayoutPro:
                // When the count is already -2 (the same check as updateProStatus), tapping does
                // nothing.
                if (activity.getOperationsCount() != -2) activity.launchPurchaseFlow();
                break;
            case R.id.linearLayoutRate:
                try {
                    // The market: scheme targets an installed store app; if no activity handles
                    // it, the same package page is opened over https instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getActivity().getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getActivity().getPackageName())));
                }
                break;
            case R.id.linearLayoutLogOut:
                new AlertDialog.Builder(getActivity())
                        .setTitle(getString(R.string.log_out))
                        .setMessage(getString(R.string.are_you_sure_log_out))
                        .setNegativeButton(getString(R.string.no), null)
                        .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // The session is cleared before AuthActivity starts, and finish
                                // removes this activity so Back does not return to the settings
                                // screen.
                                dialog.dismiss();
                                presenter.logOut();
                                startActivity(new Intent(getActivity(), AuthActivity.class));
                                getActivity().finish();
                            }
                        })
                        .create().show();
                break;
        }
    }

}
