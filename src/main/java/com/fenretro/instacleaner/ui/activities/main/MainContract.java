/*
 * Defines both sides of the main screen's view–presenter pair. One side lists the calls the
 * presenter makes on the activity: device ID, billing binding, refreshing lists or settings, and
 * showing the purchase dialog. The other lists the calls the activity makes on the presenter: the
 * operation counter and purchase results.
 */
package com.fenretro.instacleaner.ui.activities.main;

import android.os.Bundle;

import com.fenretro.instacleaner.base.MvpView;
import com.fenretro.instacleaner.base.Presenter;

public interface MainContract {

    interface MainContractView extends MvpView<MainContractPresenter> {
        String getAndroidId();

        void bindBillingService();

        void refreshItems();

        void showCleanDialog();

         void refreshSettings();
    }

    interface MainContractPresenter extends Presenter {
        int fetchOperationsCount();

        void consumeOperation(int amount);

        void handleInAppPurchases(Bundle b);

        void handleUpgradePurchase(String productId);
    }
}
