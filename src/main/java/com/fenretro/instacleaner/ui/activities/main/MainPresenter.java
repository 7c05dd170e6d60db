/*
 * Presenter for the main screen; it keeps user and subscription state in a native library and
 * reports changes back to the view. On start it registers the device's Android ID, asks the view
 * to bind the billing service, and restores the data manager's session. Purchase results arrive
 * through handleInAppPurchases after the service connects, or through handleUpgradePurchase after
 * a buy, and either one upgrades the user when the subscription sku is present.
 */
package com.fenretro.instacleaner.ui.activities.main;

import android.os.Bundle;

import com.fenretro.instacleaner.base.BasePresenter;
import com.fenretro.instacleaner.base.MvpView;
import com.fenretro.instacleaner.model.AppDataManager;

import java.util.ArrayList;

public class MainPresenter extends BasePresenter<MainContract.MainContractView> implements MainContract.MainContractPresenter {

    static {
        // Runs once when the class is first initialized; if the library cannot be loaded, an
        // UnsatisfiedLinkError is thrown and the native methods below cannot be used.
        System.loadLibrary("logic");
    }


    MainPresenter(MvpView mvpView, AppDataManager dataSource) {
        super(mvpView, dataSource);
    }


    /**
     * Exact, case-sensitive match on the same sku that launchPurchaseFlow buys; for example, a
     * list holding only some other sku gives false.
     */
    private boolean hasUpgradePurchase(ArrayList<String> purchasedItems) {
        for (String sku : purchasedItems) {
            if (sku.equals("com.clean")) {
                return true;
            }
        }
        return false;
    }

    private native int getOperationsCount();


    private native void consumeOperations(int amount);

    private native void registerUser(String id);

    private native void upgradeUser();

    private native void downgradeUser();


    private void deleteItems() {
        view.refreshItems();
    }

    //no operations found
    private void showNoOperations() {
        view.showCleanDialog();
    }


    @Override
    public int fetchOperationsCount() {
        return getOperationsCount();
    }

    @Override
    public void consumeOperation(int amount) {
        consumeOperations(amount);
    }

    @Override
    public void handleInAppPurchases(Bundle bundle) {
        // A response code of 0 means the query succeeded, and a null item list changes nothing.
        // Only the downgrade branch asks the view to redraw the settings page.
        if (bundle.getInt("RESPONSE_CODE") == 0) {
            ArrayList<String> purchasedItems = bundle.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
            if (purchasedItems != null) {
                if (hasUpgradePurchase(purchasedItems)) {
                    upgradeUser();
                } else {
                    downgradeUser();
                    view.refreshSettings();
                }
            }
        }
    }

    @Override
    public void handleUpgradePurchase(String productId) {
        if (productId.equals("com.clean")) {
            upgradeUser();
            view.refreshSettings();
        }
    }


    @Override
    public void onStart() {
        // Registration comes before binding, because binding leads to onServiceConnected and then
        // to the native upgrade or downgrade calls.
        registerUser(view.getAndroidId());
        view.bindBillingService();
        mDataSource.restoreSession();
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }
}
