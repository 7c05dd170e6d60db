/*
 * Tests the settings tab: the operations counter, the upgrade row with its purchase result, the
 * rate row's choice between a store app and a web page, and log out. settings opens the tab and
 * returns its view, and text reads a TextView from that view. view builds ACTION_VIEW intents and
 * installAppFor registers an app that resolves them, so the package manager decides where the rate
 * row goes.
 */
package com.fenretro.instacleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.app.instacleaner.R;
import com.fenretro.instacleaner.ui.activities.auth.AuthActivity;
import com.fenretro.instacleaner.ui.activities.main.MainActivity;
import com.fenretro.instacleaner.ui.activities.splash.SplashActivity;
import com.fenretro.instacleaner.ui.fragments.settings.SettingsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

public class SettingsTest extends AppTest {

    private static View settings(MainActivity main) {
        open(main, R.id.navigation_settings);
        return fragment(main, SettingsFragment.class).getView();
    }

    private static String text(View settings, int id) {
        return ((TextView) settings.findViewById(id)).getText().toString();
    }

    private static Intent view(String link) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link));
    }

    /** Lets an app, a store or a browser, answer this link. */
    private static void installAppFor(MainActivity main, Intent link, String app) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = app;
        info.activityInfo.name = "Viewer";
        // The ResolveInfo names a package and an activity; registering it for the intent makes the
        // shadow package manager report that intent as resolvable.
        Shadows.shadowOf(main.getPackageManager()).addResolveInfoForIntent(link, info);
    }

    @Test
    public void operationsLeftAndTheUpgradeRow() {
        MainActivity main = signIn();
        View settings = settings(main);
        // A free user starts with 30 operations.
        assertEquals("30", text(settings, R.id.textViewOperations));
        assertEquals(main.getString(R.string.upgrade_pro), text(settings, R.id.textViewUpgrade));
        settings.findViewById(R.id.linearLayoutPro).performClick();
        // Tapping the pro row starts an intent-sender request with code 2001.
        assertEquals(2001, Shadows.shadowOf(main).getLastIntentSenderRequest().requestCode);

        // Answering that request with RESULT_OK and purchase data for the product com.clean turns
        // the counter to ∞ and the row to the pro label.
        Shadows.shadowOf(main).callOnActivityResult(2001, MainActivity.RESULT_OK,
                new Intent().putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"com.clean\"}"));
        assertEquals("∞", text(settings, R.id.textViewOperations));
        assertEquals(main.getString(R.string.you_pro), text(settings, R.id.textViewUpgrade));
        // Once pro, tapping the row again starts no new request: the last request stays the same
        // object.
        Object request = Shadows.shadowOf(main).getLastIntentSenderRequest();
        pass(1000);
        settings.findViewById(R.id.linearLayoutPro).performClick();
        assertSame(request, Shadows.shadowOf(main).getLastIntentSenderRequest());
    }

    @Test
    public void theRateRowOpensTheStoreOrElseTheWebPage() {
        MainActivity main = signIn();
        View settings = settings(main);
        Intent store = view("market://details?id=" + main.getPackageName());
        // With activity checking on, starting an intent that nothing resolves fails, so each link
        // needs a registered app.
        Shadows.shadowOf(main.getApplication()).checkActivities(true);
        installAppFor(main, store, "store");
        installAppFor(main, view("https://play.google.com/store/apps/details?id=" + main.getPackageName()), "browser");
        // With both links resolvable, the store link wins.
        settings.findViewById(R.id.linearLayoutRate).performClick();
        assertEquals(store.getData(), Shadows.shadowOf(main).getNextStartedActivity().getData());

        // Without the store app the row falls back to the https page, keyed by the package name in
        // its id parameter.
        Shadows.shadowOf(main.getPackageManager()).removeResolveInfosForIntent(store, "store");
        pass(1000);
        settings.findViewById(R.id.linearLayoutRate).performClick();
        Uri page = Shadows.shadowOf(main).getNextStartedActivity().getData();
        assertEquals("https", page.getScheme());
        assertEquals(main.getPackageName(), page.getQueryParameter("id"));
    }

    @Test
    public void logOutAsksThenClearsTheSessionAndOpensSignIn() {
        MainActivity main = signIn();
        View settings = settings(main);
        assertTrue(text(settings, R.id.textViewLogOut).contains(USER));
        settings.findViewById(R.id.linearLayoutLogOut).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming log out opens the sign-in screen and finishes main.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pass(10);
        assertEquals(AuthActivity.class.getName(),
                Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());

        // A fresh splash screen then goes to sign-in, which shows the saved session was cleared.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(AuthActivity.class.getName(), awaitNextActivity(splash).getComponent().getClassName());
    }
}
