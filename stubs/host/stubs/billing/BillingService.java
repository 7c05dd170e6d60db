/*
 * Stand-in for the Play store's billing service, which can't be had here. It is a plain Binder
 * implementing IInAppBillingService, registered in Robolectric for the billing bind intent. It
 * answers unpaid: no subscription is owned, and its purchase screen makes no purchase.
 */
package stubs.billing;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.android.vending.billing.IInAppBillingService;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;

public class BillingService extends IInAppBillingService.Stub {
    public static final String PURCHASE_ACTION = "com.android.vending.billing.PURCHASE";

    /**
     * Registers a service for the intent that MainActivity.bindBillingService binds to.
     */
    public static <T extends BillingService> T register(T service) {
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                intent, new ComponentName("com.android.vending", BillingService.class.getName()), service);
        return service;
    }

    /**
     * The subscriptions this account owns: none.
     */
    protected ArrayList<String> ownedSubscriptions() {
        return new ArrayList<>();
    }

    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 0);
        bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", ownedSubscriptions());
        return bundle;
    }

    /**
     * A buy intent for the store's purchase screen; the screen itself is the host's part.
     */
    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        Intent purchase = new Intent(PURCHASE_ACTION).putExtra("sku", sku).putExtra("type", type);
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 0);
        bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0,
                purchase, PendingIntent.FLAG_IMMUTABLE));
        return bundle;
    }
}
