/*
 * Drives the app's billing through TestBilling, which billing() hands to AppTest's setup.
 * TestBilling records which product the app asked to buy, and it reports the upgrade as owned
 * whenever paid is set. The tests cover the owned-subscription check at start-up and again after a
 * restart, the purchase dialog's buy and cancel buttons, and purchase results under request code
 * 2001. Only purchase data naming com.clean makes the user pro; an empty result shows the
 * purchases error.
 */
package com.fenretro.instacleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.app.instacleaner.R;
import com.fenretro.instacleaner.ui.activities.main.MainActivity;
import com.fenretro.instacleaner.ui.fragments.settings.SettingsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubs.billing.BillingService;

public class BillingTest extends AppTest {

    /** The store's answer, set by test code alone. */
    static class TestBilling extends BillingService {
        /**
         * Read on every ownedSubscriptions query, so changing it between restarts changes what the
         * next check finds.
         */
        boolean paid;
        /**
         * Null until the app calls getBuyIntent.
         */
        String askedFor;

        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String payload) {
            askedFor = sku;
            return super.getBuyIntent(apiVersion, packageName, sku, type, payload);
        }

        @Override
        protected ArrayList<String> ownedSubscriptions() {
            return paid ? new ArrayList<>(List.of("com.clean")) : super.ownedSubscriptions();
        }
    }

    /**
     * JUnit makes a new instance per test, so each test starts unpaid with nothing asked for.
     */
    private final TestBilling billing = new TestBilling();

    @Override
    protected BillingService billing() {
        return billing;
    }

    /**
     * Needs the settings tab opened first; otherwise fragment throws an AssertionError.
     */
    private static String operations(MainActivity main) {
        return ((TextView) fragment(main, SettingsFragment.class).getView().findViewById(R.id.textViewOperations))
                .getText().toString();
    }

    private static void purchaseResult(MainActivity main, String purchaseData) {
        Intent data = new Intent().putExtra("INAPP_PURCHASE_DATA", purchaseData);
        // Delivers the result straight to onActivityResult with request code 2001 and RESULT_OK,
        // as the store would on return.
        Shadows.shadowOf(main).callOnActivityResult(2001, Activity.RESULT_OK, data);
    }

    @Test
    public void theStartChecksOwnedSubscriptionsAndRefreshesSettings() {
        billing.paid = true;
        MainActivity main = signIn();
        assertEquals(-2, main.getOperationsCount());
        open(main, R.id.navigation_settings);
        assertEquals("∞", operations(main));

        billing.paid = false;
        // Restarting the screen reruns the check, which now finds nothing owned, so the count
        // falls back to 30 and settings shows "30".
        mainScreen.pause().stop().start().resume();
        pass(10);
        assertEquals(30, main.getOperationsCount());
        assertEquals("30", operations(main));
    }

    @Test
    public void thePurchaseDialogShowsTheGifAndItsButtons() {
        MainActivity main = signIn();
        main.showCleanDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The buttons are only tested once the gif has loaded and its progress bar is gone.
        await(() -> dialog.findViewById(R.id.progressBarGif).getVisibility() == View.GONE);
        dialog.findViewById(R.id.buttonBuyPro).performClick();
        ShadowActivity.IntentSenderRequest request = Shadows.shadowOf(main).getLastIntentSenderRequest();
        assertEquals(2001, request.requestCode);
        // Tapping buy starts the store request under code 2001 and dismisses the dialog.
        assertFalse(dialog.isShowing());

        main.showCleanDialog();
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.buttonCancel).performClick();
        assertFalse(again.isShowing());
        // Cancel closes the dialog without sending a new request, so the last request is the
        // earlier one.
        assertEquals(request, Shadows.shadowOf(main).getLastIntentSenderRequest());
    }

    @Test
    public void aPurchaseOfTheUpgradeMakesTheUserPro() {
        MainActivity main = signIn();
        open(main, R.id.navigation_settings);
        main.launchPurchaseFlow();
        assertEquals("com.clean", billing.askedFor);
        assertEquals(2001, Shadows.shadowOf(main).getLastIntentSenderRequest().requestCode);

        // A purchase of another product leaves the count at 30.
        purchaseResult(main, "{\"productId\":\"com.other\"}");
        assertEquals(30, main.getOperationsCount());
        // Empty purchase data shows the purchases_error toast instead.
        purchaseResult(main, "");
        assertEquals(main.getString(R.string.purchases_error), ShadowToast.getTextOfLatestToast());
        purchaseResult(main, "{\"productId\":\"com.clean\"}");
        // Only com.clean switches to -2, shown in settings as "∞".
        assertEquals(-2, main.getOperationsCount());
        assertEquals("∞", operations(main));
    }
}
