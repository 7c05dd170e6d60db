/*
 * Hosts a five-page pager (following, followers, likes, posts, settings) that is steered by a
 * colored bottom navigation bar, and acts as the view for MainPresenter. Every tab change goes
 * through selectTab, which sets the title, plays the page animation, recolors the toolbar and
 * status bar, and jumps to the page. The activity also binds to the in-app billing service. Once
 * connected, it queries owned subscriptions and passes them to the presenter, and it launches the
 * subscription purchase with request code 2001, whose result is routed back to the presenter. The
 * presenter in turn calls back to refresh the settings page, finish the current list's action or
 * show the purchase dialog.
 */
package com.fenretro.instacleaner.ui.activities.main;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.Settings;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.content.ContextCompat;
import android.view.MenuItem;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import butterknife.BindView;

import com.android.vending.billing.IInAppBillingService;
import com.app.instacleaner.R;
import com.fenretro.instacleaner.base.BaseAdActivity;
import com.fenretro.instacleaner.base.BaseItemsFragment;
import com.fenretro.instacleaner.di.component.ActivityComponent;
import com.fenretro.instacleaner.ui.common.GifPurchaseView;
import com.fenretro.instacleaner.ui.common.OnChoiceListener;
import com.fenretro.instacleaner.model.http.security.TextUtils;
import com.fenretro.instacleaner.ui.adapters.MainPagerAdapter;
import com.fenretro.instacleaner.ui.fragments.settings.SettingsFragment;
import com.fenretro.instacleaner.ui.widgets.ColoredBottomNavigationView;
import com.fenretro.instacleaner.ui.widgets.CustomViewPager;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseAdActivity<MainContract.MainContractPresenter, MainPresenter> implements
        ServiceConnection, MainContract.MainContractView {

    /**
     * Bundle key under which onSaveInstanceState stores the current page index and
     * onRestoreInstanceState reads it back.
     */
    private final String positionKey = "position";
    @BindView(R.id.navigation) ColoredBottomNavigationView navView;
    @BindView(R.id.viewPagerFragments) CustomViewPager viewPager;
    MainPagerAdapter adapter;
    /**
     * Loaded once in initViews and replayed on the pager by applyTheme at every tab switch, so
     * applyTheme must not run before initViews.
     */
    Animation pageAnimation;
    /**
     * Null until onServiceConnected runs and null again after onServiceDisconnected; the billing
     * calls in onStart and launchPurchaseFlow and the unbind in onDestroy all check it first.
     */
    private IInAppBillingService billingService; //for check subscriptions

    /**
     * On Lollipop and later, the window must draw system bar backgrounds and must not be
     * translucent for setStatusBarColor to take effect, so both flags are set first; older
     * versions only get the toolbar color.
     */
    private void applyTheme(int bgRes, int statRes) {
        viewPager.startAnimation(pageAnimation);
        findViewById(R.id.toolbar).setBackgroundResource(bgRes);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, statRes));
        }
    }

    /**
     * Acts only while the settings page (index 4) is showing; instantiateItem is used to get that
     * page's fragment so it can redraw its pro status after the purchase state changes.
     */
    private void refreshSettingsFragment() {
        if (viewPager.getCurrentItem() == 4) {
            SettingsFragment fragment = (SettingsFragment) adapter.instantiateItem(viewPager, viewPager.getCurrentItem());
            if (fragment != null) {
                fragment.refreshProStatus();
            }
        }
    }


    /**
     * Positions 0 to 4 each pick a title and a toolbar/status color pair; any other value leaves
     * title and colors alone but still moves the pager. Passing false to setCurrentItem switches
     * pages without the swipe, so the animation started in applyTheme is the only transition.
     */
    private void selectTab(int position) {
        switch (position) {
            case 0:
                setTitle(getString(R.string.title_following));
                applyTheme(R.color.purple, R.color.purple_status);
                break;
            case 1:
                setTitle(getString(R.string.title_followers));
                applyTheme(R.color.blue, R.color.blue_status);
                break;
            case 2:
                setTitle(getString(R.string.title_likes));
                applyTheme(R.color.red, R.color.red_status);
                break;
            case 3:
                setTitle(getString(R.string.title_posts));
                applyTheme(R.color.green, R.color.green_status);
                break;
            case 4:
                setTitle(getString(R.string.title_settings));
                applyTheme(R.color.gray, R.color.gray_status);
                break;
        }
        viewPager.setCurrentItem(position, false);
    }


    @Override
    protected void injectComponent(ActivityComponent activityComponent) {
        activityComponent.inject(this);

    }

    /**
     * Forwards the amount to the presenter, which hands it to its native counter;
     * getOperationsCount below reads that counter the same way.
     */
    public void consumeOperation(int amount) {
        presenter.consumeOperation(amount);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }


    @Override
    protected void initViews() {
        setSupportActionBar(findViewById(R.id.toolbar));
        adapter = new MainPagerAdapter(getSupportFragmentManager());
        // With five pages, a limit of 4 keeps every other page alive from any position (from page
        // 0, pages 1 to 4 are retained), so tab switches do not destroy fragments.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(adapter);

        setTitle(getString(R.string.title_following));

        pageAnimation = AnimationUtils.loadAnimation(this, R.anim.fragment_animation);
        pageAnimation.setInterpolator(new android.support.v4.view.animation.FastOutSlowInInterpolator());
        // The color order matches the page indices, purple for 0 through gray for 4, which are the
        // same colors selectTab applies.
        navView.setColors(R.color.purple, R.color.blue, R.color.red, R.color.green, R.color.gray);
        navView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Each menu item maps to one page index, and the current-page check avoids
                // replaying the animation when the visible tab is tapped again. Returning true
                // marks the item as selected; an unknown id returns false.
                switch (item.getItemId()) {
                    case R.id.navigation_following:
                        if (viewPager.getCurrentItem() != 0) {
                            selectTab(0);
                        }
                        return true;
                    case R.id.navigation_followers:
                        if (viewPager.getCurrentItem() != 1) {
                            selectTab(1);
                        }
                        return true;
                    case R.id.navigation_likes:
                        if (viewPager.getCurrentItem() != 2) {
                            selectTab(2);
                        }
                        return true;
                    case R.id.navigation_posts:
                        if (viewPager.getCurrentItem() != 3) {
                            selectTab(3);
                        }
                        return true;
                    case R.id.navigation_settings:
                        if (viewPager.getCurrentItem() != 4) {
                            selectTab(4);
                        }
                        return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onAdClosed() {

    }


    /*billing*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2001 is the request code that launchPurchaseFlow passes to startIntentSenderForResult,
        // so only purchase results enter here. The purchase data is a JSON string, and only its
        // productId is passed on. A successful result that carries empty data shows the purchase
        // error toast instead.
        if (requestCode == 2001) { //billing activity result
            String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
            if (resultCode == RESULT_OK) {
                try {
                    if (!TextUtils.isNullOrEmpty(purchaseData)) {
                        JSONObject jo = new JSONObject(purchaseData); //handle data
                        String productId = jo.getString("productId");
                        presenter.handleUpgradePurchase(productId);
                    } else {
                        showToast(getString(R.string.purchases_error));
                    }
                } catch (JSONException e) {
                }
            }
        }
    }

    //show exit app dialog after back pressed
    @Override
    public void onBackPressed() {
        // Back never leaves directly: only the Yes button calls the superclass handler, which
        // finishes the activity, while No has no listener and just closes the dialog.
        new AlertDialog.Builder(this).setTitle(getString(R.string.exit))
                .setMessage(getString(R.string.exit_message))
                .setNegativeButton(getString(R.string.no), null)
                .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        MainActivity.super.onBackPressed();
                    }
                }).create().show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds only when a connection was made, since billingService is set only in
        // onServiceConnected.
        if (billingService != null) {
            unbindService(this);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A missing key reads as 0, which opens the first page. setColorWithPosition brings the
        // bottom bar's color in line with the restored page, because selectTab does not touch the
        // bar.
        int position = savedInstanceState.getInt(positionKey);
        selectTab(position);
        navView.setColorWithPosition(position);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(positionKey, viewPager.getCurrentItem());
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        billingService = IInAppBillingService.Stub.asInterface(service);
        try {
            // Asks billing API version 3 for owned items of type subs with no continuation token;
            // the returned bundle carries the response code and item list that
            // handleInAppPurchases reads.
            Bundle ownedItems = billingService.getPurchases(3, getPackageName(), "subs", null);
            presenter.handleInAppPurchases(ownedItems);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        billingService = null;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On the first start the service is not bound yet, so the query waits for
        // onServiceConnected. Later starts query again, so the subscription state is rechecked
        // each time the activity returns.
        if (billingService != null) {
            try {
                Bundle ownedItems = billingService.getPurchases(3, getPackageName(), "subs", null);
                presenter.handleInAppPurchases(ownedItems);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void bindBillingService() {
        // The action alone makes an implicit intent; setting the package makes it explicit, which
        // bindService requires from Android 5.0 on. BIND_AUTO_CREATE starts the service if needed,
        // and onServiceConnected fires once it is bound.
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        bindService(serviceIntent, this, BIND_AUTO_CREATE);
    }

    public int getOperationsCount() {
        return presenter.fetchOperationsCount();
    }

    public void launchPurchaseFlow() {
        // Does nothing while the service is unbound. The buy intent asks for the subscription sku
        // with a fixed developer payload. If the bundle has no BUY_INTENT, nothing is shown;
        // otherwise the purchase screen opens and its result returns to onActivityResult with
        // request code 2001.
        if (billingService != null) {
            Bundle buyIntentBundle;
            try {
                buyIntentBundle = billingService.getBuyIntent(3, getPackageName(),
                        "com.clean", "subs", "app_buy");
                PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
                if (pendingIntent != null) {
                    startIntentSenderForResult(pendingIntent.getIntentSender(), 2001, new Intent(), 0, 0, 0);
                }
            } catch (RemoteException | IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Supplies the Android ID that the presenter registers at start; the lint suppression covers
     * the hardware identifier warning.
     */
    @SuppressLint("HardwareIds")
    @Override
    public String getAndroidId() {
        return Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    @Override
    public void refreshItems() {
        // Casts whichever page is current to BaseItemsFragment and tells it to finish its pending
        // action.
        BaseItemsFragment fragment = (BaseItemsFragment) adapter.instantiateItem(viewPager, viewPager.getCurrentItem());
        if (fragment != null) fragment.finishAction();
    }

    @Override
    public void showCleanDialog() {
        // The dialog cannot be cancelled, so it closes only through a choice in the purchase view:
        // choice 0 starts the purchase flow, and every choice dismisses it.
        final android.support.v7.app.AlertDialog dialog =
                new android.support.v7.app.AlertDialog.Builder(this).setCancelable(false).create();
        GifPurchaseView gifPurchaseView = new GifPurchaseView(this, new OnChoiceListener() {
            @Override
            public void onChoice(int position) {
                if (position == 0) {
                    launchPurchaseFlow();
                }
                dialog.dismiss();
            }
        }).loadGif(R.raw.cleaner);
        dialog.setView(gifPurchaseView.getView());
        dialog.show();
    }

    @Override
    public void refreshSettings() {
        refreshSettingsFragment();
    }
}
