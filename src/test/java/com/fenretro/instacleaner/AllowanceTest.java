/*
 * Checks the free operation allowance against the server AppTest starts. A signed-in unpaid user
 * starts at 30 operations, and unfollowing within that allowance deletes users and lowers the
 * count. Selecting more users than the allowance opens the upgrade dialog and deletes nothing. An
 * account owning the upgrade reports -2 and keeps it after unfollowing. PaidBilling is registered
 * inside the test, after AppTest's setup and before sign-in, so the start-up check sees the
 * subscription.
 */
package com.fenretro.instacleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import com.app.instacleaner.R;
import com.fenretro.instacleaner.ui.activities.main.MainActivity;
import com.fenretro.instacleaner.ui.fragments.following.FollowingFragment;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import stubs.billing.BillingService;

public class AllowanceTest extends AppTest {

    /** A paid account: set by test code alone. */
    static class PaidBilling extends BillingService {
        @Override
        protected ArrayList<String> ownedSubscriptions() {
            // This is the same product id the purchase flow asks for, which makes the account
            // count as upgraded.
            return new ArrayList<>(Arrays.asList("com.clean"));
        }
    }

    /**
     * Waits for the following list, selects its first count rows by tapping them, and confirms the
     * delete.
     */
    private void unfollowFirst(MainActivity main, int count) {
        FollowingFragment following = fragment(main, FollowingFragment.class);
        // Waits for at least 37 rows, footer included, so every position tapped has a view holder.
        RecyclerView list = awaitList(following, 37);
        for (int i = 0; i < count; i++) {
            item(list, i).performClick();
        }
        delete(following, true);
    }

    @Test
    public void consumingWithinTheAllowanceDeletesAndLowersTheCount() {
        MainActivity main = signIn();
        assertEquals(30, main.getOperationsCount());
        unfollowFirst(main, 3);
        assertEquals(27, main.getOperationsCount());
        // The server's 50 followings minus the 3 unfollowed leaves 47; await is used because the
        // deletions reach the server asynchronously.
        await(() -> server.followingIds(USER).size() == 47);
    }

    @Test
    public void pastTheAllowanceTheUpgradeIsOfferedAndNothingIsDeleted() {
        MainActivity main = signIn();
        awaitList(fragment(main, FollowingFragment.class), 37);
        // Select-all marks at least 36 users (37 rows less the footer), more than the 30
        // operations left.
        Shadows.shadowOf(main).clickMenuItem(R.id.selectAll);
        delete(fragment(main, FollowingFragment.class), true);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.buttonBuyPro) != null);
        assertEquals(30, main.getOperationsCount());
        // Gives any stray deletion a full second to reach the server before the unchanged count of
        // 50 is checked.
        pass(1000);
        assertEquals(50, server.followingIds(USER).size());
    }

    @Test
    public void anUpgradedUserCountsAsUnlimitedAndIsNotCharged() {
        BillingService.register(new PaidBilling());
        MainActivity main = signIn();
        // A paid user reports -2 instead of a remaining count.
        assertEquals(-2, main.getOperationsCount());
        unfollowFirst(main, 2);
        await(() -> server.followingIds(USER).size() == 48);
        // Still -2 after two unfollows: nothing was taken off the count.
        assertEquals(-2, main.getOperationsCount());
    }
}
