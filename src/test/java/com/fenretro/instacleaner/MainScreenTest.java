/*
 * Covers main-screen behaviour around the lists: the ads a delete run shows, the banner on list
 * tabs, how errors appear on sign-in and on lists, and the exit confirmation. CountingMainActivity
 * lets a test see how many ad closes reach the screen. unfollowFirst runs a one-item delete on the
 * following tab and returns the dialog shown last, which the tests treat as that run's ad, and
 * adText reads its first line.
 */
package com.fenretro.instacleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.instacleaner.R;
import com.fenretro.instacleaner.ui.activities.auth.AuthActivity;
import com.fenretro.instacleaner.ui.activities.main.MainActivity;
import com.fenretro.instacleaner.ui.fragments.followers.FollowersFragment;
import com.fenretro.instacleaner.ui.fragments.following.FollowingFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class MainScreenTest extends AppTest {

    /** The main screen, counting the ads it saw closed. */
    public static class CountingMainActivity extends MainActivity {
        /**
         * Incremented by onAdClosed and read by the test after the ads are dismissed.
         */
        int adsClosed;

        @Override
        protected void onAdClosed() {
            adsClosed++;
        }
    }

    /** Unfollows the first listed account and returns the ad its run showed. */
    private static Dialog unfollowFirst(MainActivity main) {
        FollowingFragment following = fragment(main, FollowingFragment.class);
        RecyclerView list = awaitList(following, 13);
        item(list, 0).performClick();
        delete(following, true);
        View deleteButton = following.getView().findViewById(R.id.floatActionDelete);
        // Waiting for the delete button to hide lets the run finish before the next one starts;
        // since a run's ad shows over its progress, the latest dialog is then that ad.
        await(() -> deleteButton.getVisibility() != View.VISIBLE);
        return ShadowDialog.getLatestDialog();
    }

    /** The first line an ad stand-in shows. */
    private static String adText(Dialog ad) {
        ViewGroup content = ad.findViewById(android.R.id.content);
        // The text sits in the first child of the content view's first child.
        return ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    /**
     * Three runs in a row show an interstitial, a rewarded video, then an interstitial again. All
     * three stay open until dismissed, and each close reaches onAdClosed, giving 3.
     */
    @Test
    public void deleteRunsAlternateAnInterstitialAndARewardedVideoAndTheClosesReachTheScreen() {
        CountingMainActivity main = signIn(CountingMainActivity.class);
        Dialog first = unfollowFirst(main);
        Dialog second = unfollowFirst(main);
        Dialog third = unfollowFirst(main);
        assertTrue(first.isShowing() && second.isShowing() && third.isShowing());
        assertEquals("Ad", adText(first));
        assertEquals("Rewarded video", adText(second));
        assertEquals("Ad", adText(third));
        first.dismiss();
        second.dismiss();
        third.dismiss();
        pass(10);
        assertEquals(3, main.adsClosed);
    }

    @Test
    public void eachListTabShowsABannerOnceTheBannerSessionStarts() {
        MainActivity main = signIn();
        for (Class<? extends Fragment> tab : List.of(FollowingFragment.class, FollowersFragment.class)) {
            // The fragments are looked up without opening their tabs; each banner layout must hold
            // exactly one visible child.
            ViewGroup banner = fragment(main, tab).getView().findViewById(R.id.bannerLayout);
            assertEquals(View.VISIBLE, banner.getVisibility());
            assertEquals(1, banner.getChildCount());
            assertEquals(View.VISIBLE, banner.getChildAt(0).getVisibility());
        }
    }

    @Test
    public void errorsShowAsShortMessagesOnSignInAndAsSnackbarsOnLists() {
        MainActivity main = signIn();
        // The setting moves the app to a path where the server answers every call with an error.
        System.setProperty("instacleaner.server", server.baseUrl() + "/gone");
        open(main, R.id.navigation_followers);
        View followers = fragment(main, FollowersFragment.class).getView();
        await(() -> snackbarText(followers) != null);
        assertEquals(main.getString(R.string.error_default_error), snackbarText(followers));

        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        // Signing in under the same setting fails the same way, but on the sign-in screen the
        // error is a toast, checked once the login button is back.
        logIn(auth, USER, PASSWORD);
        await(() -> auth.findViewById(R.id.buttonLogin).getVisibility() == View.VISIBLE);
        assertEquals(auth.getString(R.string.error_default_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksToConfirmTheExit() {
        MainActivity main = signIn();
        main.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Cancelling keeps the app open; confirming afterwards finishes the screen.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        pass(10);
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pass(10);
        assertTrue(main.isFinishing());
    }
}
