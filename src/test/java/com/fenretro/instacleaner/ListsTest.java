/*
 * Exercises the four list tabs of the main screen against the test server: loading on first show,
 * page-by-page scrolling, pull to refresh, selection, and delete runs with their progress dialog,
 * ads and errors. Helpers act on a tab's RecyclerView as a user would, either scrolling to the
 * last row to ask for the next page or calling the refresh listener. They read state back from the
 * adapter, where the last row is taken as the footer, so row counts are items plus one. LIST_TABS,
 * LIST_TYPES and serverLists share one index, so a test can loop over the tabs and compare a tab's
 * rows with the server's copy of that list.
 */
package com.fenretro.instacleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.app.instacleaner.R;
import com.fenretro.instacleaner.ui.activities.auth.AuthActivity;
import com.fenretro.instacleaner.ui.activities.main.MainActivity;
import com.fenretro.instacleaner.ui.fragments.followers.FollowersFragment;
import com.fenretro.instacleaner.ui.fragments.following.FollowingFragment;
import com.fenretro.instacleaner.ui.fragments.likes.LikesFragment;
import com.fenretro.instacleaner.ui.fragments.posts.PostsFragment;
import com.fenretro.instacleaner.ui.fragments.settings.SettingsFragment;
import com.fenretro.instacleaner.ui.widgets.ColoredBottomNavigationView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.Function;

public class ListsTest extends AppTest {
    /** The four list tabs, in the bar's order, and their fragments. */
    private static final int[] LIST_TABS = {R.id.navigation_following, R.id.navigation_followers,
            R.id.navigation_likes, R.id.navigation_posts};
    /**
     * Parallel to LIST_TABS: entry i is the fragment class that tab i shows.
     */
    private static final Class<?>[] LIST_TYPES = {FollowingFragment.class, FollowersFragment.class,
            LikesFragment.class, PostsFragment.class};

    /** Opens the i-th list tab and waits for its first page to settle. */
    private static Fragment openList(MainActivity main, int i) {
        open(main, LIST_TABS[i]);
        Fragment fragment = fragment(main, LIST_TYPES[i].asSubclass(Fragment.class));
        // 13 rows are a 12-item first page plus the footer, the smallest first page among the tabs
        // (likes and posts).
        awaitList(fragment, 13);
        // The extra half second lets the tab finish what its first page started before a test
        // counts rows, such as loading the next page at once when the first doesn't fill the
        // screen.
        pass(500);
        return fragment;
    }

    /** Each list tab's items as the server holds them, in LIST_TABS order. */
    private List<Function<String, List<Long>>> serverLists() {
        // Each function takes a user name and returns that user's ids as the server holds them
        // now, so calling it before and after a run shows what the run removed.
        return List.of(server::followingIds, server::followerIds, server::likedIds, server::postIds);
    }


    private static int rows(Fragment fragment) {
        // Counts the adapter's rows, footer included; the list must already have an adapter, which
        // the tests show a tab has only once its first page loads.
        return list(fragment).getAdapter().getItemCount();
    }

    /** Scrolls to the last row, as a user reaching the end of the list. */
    private static void scrollToEnd(Fragment fragment) {
        // Scrolling to rows - 1 brings the footer into view, which is how a tab is asked for its
        // next page.
        list(fragment).scrollToPosition(rows(fragment) - 1);
        pass(10);
    }

    /** Scrolls to the end, page after page, until the list holds this many rows. */
    private static void scrollUntil(Fragment fragment, int rows) {
        // Each poll scrolls again because every new page moves the end further down; the wait ends
        // only when the count is exactly rows.
        await(() -> {
            scrollToEnd(fragment);
            return rows(fragment) == rows;
        });
    }

    /** Whether the footer row, as the list binds it now, shows its progress. */
    @SuppressWarnings("unchecked")
    private static boolean footerShown(Fragment fragment) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list(fragment).getAdapter();
        int footer = adapter.getItemCount() - 1;
        // Binding a fresh holder at the footer position shows how the adapter would draw the
        // footer now, whether or not the real footer row is laid out on screen.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list(fragment), adapter.getItemViewType(footer));
        adapter.bindViewHolder(holder, footer);
        return holder.itemView.findViewById(R.id.progressBarFooter).getVisibility() == View.VISIBLE;
    }

    private static void refresh(Fragment fragment) {
        SwipeRefreshLayout swipe = fragment.getView().findViewById(R.id.swipeRefreshLayout);
        swipe.setRefreshing(true);
        // setRefreshing(true) alone doesn't notify the listener, so the private listener field is
        // read and called as a swipe would.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
    }

    /** A server that answers every request with 200 and {"status":"fail"}: the action was not done. */
    private static HttpServer refusingServer() throws IOException {
        // Port 0 lets the system pick a free port, which the test reads back through getAddress().
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The context "/" matches every path, so any delete or page request gets the same refusal.
        http.createContext("/", exchange -> {
            byte[] body = "{\"status\":\"fail\"}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The body length is sent as the Content-Length, so the client can read the whole JSON
            // before the exchange closes.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        http.start();
        return http;
    }

    /** The delete progress dialog shown last. */
    private static ProgressDialog progressDialog() {
        ProgressDialog progress = null;
        // ShadowDialog keeps every dialog shown in the test, so the loop ends holding the last
        // ProgressDialog it meets; the result stays null if none was shown.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            progress = dialog instanceof ProgressDialog ? (ProgressDialog) dialog : progress;
        }
        return progress;
    }

    /**
     * Walks the tabs from followers round to following and checks, for each one, the title, the
     * toolbar and status bar colours, and that every bar item keeps its label. The followers
     * fragment exists before its tab is opened but has no adapter and shows the main progress bar;
     * only after it is first shown does it load 21 rows and hide that bar.
     */
    @Test
    public void eachTabIsNamedInTheBarAndSetsItsTitleAndColoursAndLoadsWhenFirstShown() {
        MainActivity main = signIn();
        int[] tabs = {R.id.navigation_followers, R.id.navigation_likes, R.id.navigation_posts,
                R.id.navigation_settings, R.id.navigation_following};
        int[] titles = {R.string.title_followers, R.string.title_likes, R.string.title_posts,
                R.string.title_settings, R.string.title_following};
        int[][] colours = {{R.color.blue, R.color.blue_status}, {R.color.red, R.color.red_status},
                {R.color.green, R.color.green_status}, {R.color.gray, R.color.gray_status},
                {R.color.purple, R.color.purple_status}};
        FollowersFragment followers = fragment(main, FollowersFragment.class);
        assertEquals(null, list(followers).getAdapter());
        assertEquals(View.VISIBLE, followers.getView().findViewById(R.id.progressBarMain).getVisibility());
        for (int i = 0; i < tabs.length; i++) {
            open(main, tabs[i]);
            assertEquals(main.getString(titles[i]), main.getTitle().toString());
            assertEquals(ContextCompat.getColor(main, colours[i][0]),
                    ((ColorDrawable) main.findViewById(R.id.toolbar).getBackground()).getColor());
            assertEquals(ContextCompat.getColor(main, colours[i][1]), main.getWindow().getStatusBarColor());
            for (int j = 0; j < tabs.length; j++) {
                View item = main.findViewById(tabs[j]);
                // The selected item shows its large label and the others their small one, so which
                // label is checked depends on selection.
                TextView label = item.findViewById(item.isSelected()
                        ? android.support.design.R.id.largeLabel : android.support.design.R.id.smallLabel);
                assertEquals(View.VISIBLE, label.getVisibility());
                assertEquals(main.getString(titles[j]), label.getText().toString());
            }
            if (i == 0) {
                awaitList(followers, 21);
                assertEquals(View.GONE, followers.getView().findViewById(R.id.progressBarMain).getVisibility());
            }
        }
    }

    @Test
    public void aBarMadeInCodeTakesItsColours() {
        AuthActivity screen = Robolectric.buildActivity(AuthActivity.class).setup().get();
        ColoredBottomNavigationView bar = new ColoredBottomNavigationView(screen);
        bar.setColors(R.color.purple, R.color.blue);
        bar.setColorWithPosition(1);
        assertEquals(ContextCompat.getColor(screen, R.color.blue),
                ((ColorDrawable) bar.getChildAt(0).getBackground()).getColor());
        new ColoredBottomNavigationView(screen, null, R.attr.bottomNavigationStyle).setColors(R.color.red);
    }

    /**
     * 37 rows are 36 accounts plus the footer; one scroll to the end brings all 50 accounts (51
     * rows), and the footer stops showing progress since nothing is left.
     */
    @Test
    public void followingComesInOneCallAndShowsThirtySixAtATime() {
        MainActivity main = signIn();
        FollowingFragment following = fragment(main, FollowingFragment.class);
        awaitList(following, 37);
        assertEquals(37, rows(following));
        scrollToEnd(following);
        await(() -> rows(following) == 51);
        assertFalse(footerShown(following));
    }

    @Test
    public void followersLikesAndPostsPageByTheServersCursor() {
        MainActivity main = signIn();
        int[] tabs = {R.id.navigation_followers, R.id.navigation_likes, R.id.navigation_posts};
        Class<?>[] types = {FollowersFragment.class, LikesFragment.class, PostsFragment.class};
        // Cumulative item counts after each page: followers 20, 40, 45; likes 12, 24, 30; posts
        // 12, 24, 26. Rows add the footer, so followers go 21, 41, 46.
        int[][] pages = {{20, 40, 45}, {12, 24, 30}, {12, 24, 26}};
        for (int i = 0; i < tabs.length; i++) {
            open(main, tabs[i]);
            Fragment fragment = fragment(main, types[i].asSubclass(Fragment.class));
            awaitList(fragment, pages[i][0] + 1);
            // A page that fills the screen short of its end loads the next at once.
            List<Integer> boundaries = List.of(pages[i][0] + 1, pages[i][1] + 1, pages[i][2] + 1);
            while (rows(fragment) < pages[i][2] + 1) {
                int shown = rows(fragment);
                // Every count seen must be a page boundary, never part of a page, and the footer
                // must show progress while more remain; each scroll must then add rows.
                assertTrue(boundaries.contains(shown));
                assertTrue(footerShown(fragment));
                scrollToEnd(fragment);
                await(() -> rows(fragment) > shown);
            }
            // A last scroll past the end must load nothing more within half a second, and the
            // footer then shows no progress.
            scrollToEnd(fragment);
            pass(500);
            assertEquals(pages[i][2] + 1, rows(fragment));
            assertFalse(footerShown(fragment));
        }
    }

    @Test
    public void likesShowTheVideoAndCarouselMarks() {
        MainActivity main = signIn();
        open(main, R.id.navigation_likes);
        RecyclerView list = awaitList(fragment(main, LikesFragment.class), 13);
        // Only the first page's 12 rows are counted, and rows not laid out have no holder and are
        // skipped. Some marks but not all must show, so the mark depends on the item rather than
        // being on or off for every row.
        int marks = 0;
        for (int i = 0; i < 12; i++) {
            View row = list.findViewHolderForAdapterPosition(i) == null ? null : list.findViewHolderForAdapterPosition(i).itemView;
            if (row != null && row.findViewById(R.id.imageViewType).getVisibility() == View.VISIBLE) {
                marks++;
            }
        }
        assertTrue(marks > 0 && marks < 12);
    }

    @Test
    public void pullToRefreshReloadsTheFirstPageAndPagingStartsOver() {
        MainActivity main = signIn();
        int[] tabs = {R.id.navigation_following, R.id.navigation_likes};
        Class<?>[] types = {FollowingFragment.class, LikesFragment.class};
        // Full row counts: 50 followed accounts or 30 likes, plus the footer.
        int[] all = {51, 31};
        for (int i = 0; i < tabs.length; i++) {
            open(main, tabs[i]);
            Fragment fragment = fragment(main, types[i].asSubclass(Fragment.class));
            awaitList(fragment, 13);
            int rows = all[i];
            scrollUntil(fragment, rows);
            pass(600);
            // After everything has loaded the tab is refreshed. Fewer rows afterwards means only
            // the first page came back, and scrolling to the full count again shows that paging
            // starts over.
            refresh(fragment);
            await(() -> rows(fragment) < rows);
            assertFalse(((SwipeRefreshLayout) fragment.getView().findViewById(R.id.swipeRefreshLayout)).isRefreshing());
            scrollUntil(fragment, rows);
        }
    }

    @Test
    public void selectionByTapLongPressAndMenu() {
        MainActivity main = signIn();
        FollowingFragment following = fragment(main, FollowingFragment.class);
        RecyclerView list = awaitList(following, 37);
        View delete = following.getView().findViewById(R.id.floatActionDelete);
        String title = main.getString(R.string.title_following);

        item(list, 2).performClick();
        // One tap selects a row and appends the selected count to the title; a second tap on the
        // same row clears it.
        assertEquals(title + main.getString(R.string.selected, 1), main.getTitle().toString());
        assertEquals(View.VISIBLE, delete.getVisibility());
        item(list, 2).performClick();
        assertEquals(title, main.getTitle().toString());

        // A long press on row 4 leaves five selected.
        item(list, 4).performLongClick();
        assertEquals(title + main.getString(R.string.selected, 5), main.getTitle().toString());
        Shadows.shadowOf(main).clickMenuItem(R.id.invertSelection);
        // The menu counts run over all 50 followed accounts, not only the 36 loaded: inverting
        // five selected leaves 45.
        assertEquals(title + main.getString(R.string.selected, 45), main.getTitle().toString());
        Shadows.shadowOf(main).clickMenuItem(R.id.selectAll);
        assertEquals(title + main.getString(R.string.selected, 50), main.getTitle().toString());
        Shadows.shadowOf(main).clickMenuItem(R.id.deselectAll);
        assertEquals(title, main.getTitle().toString());
        // The delete button is checked as gone only after half a second.
        pass(500);
        assertEquals(View.GONE, delete.getVisibility());
    }

    @Test
    public void aLongPressOnTheFooterSelectsNothing() {
        MainActivity main = signIn();
        FollowingFragment following = fragment(main, FollowingFragment.class);
        RecyclerView list = awaitList(following, 37);
        list.scrollToPosition(36);
        pass(10);
        // Row 36 of 37 is the footer; a long press on it must leave the title without a selected
        // count.
        list.findViewHolderForAdapterPosition(36).itemView.performLongClick();
        assertEquals(main.getString(R.string.title_following), main.getTitle().toString());
    }

    /**
     * For each tab, rows 0 and 1 are deleted. The progress message counts through "1 of 2" and "2
     * of 2", the rows and the server list each lose those two items from the front, and each run
     * spends two operations.
     */
    @Test
    public void deleteRunsRemoveEachItemOnTheServerWithProgressThenShowAnAd() {
        MainActivity main = signIn();
        List<Function<String, List<Long>>> lists = serverLists();
        // Each list's size on the server before its run: 50 following, 45 followers, 30 likes, 26
        // posts.
        int[] sizes = {50, 45, 30, 26};
        for (int i = 0; i < LIST_TABS.length; i++) {
            Fragment fragment = openList(main, i);
            RecyclerView list = list(fragment);
            int before = rows(fragment);
            // Read before the run so the server's list can be compared afterwards; rows 0 and 1
            // must match its first two ids.
            List<Long> ids = lists.get(i).apply(USER);
            item(list, 0).performClick();
            item(list, 1).performClick();
            delete(fragment, true);

            ProgressDialog progress = progressDialog();
            assertTrue(progress.isShowing());
            await(() -> rows(fragment) == before - 1);
            assertTrue(Shadows.shadowOf(progress).getMessage().toString().contains("1 of 2"));
            await(() -> !progress.isShowing());
            assertTrue(Shadows.shadowOf(progress).getMessage().toString().contains("2 of 2"));
            assertEquals(before - 2, rows(fragment));
            assertEquals(ids.subList(2, ids.size()), lists.get(i).apply(USER));
            assertEquals(sizes[i] - 2, lists.get(i).apply(USER).size());
            assertEquals(View.GONE, fragment.getView().findViewById(R.id.floatActionDelete).getVisibility());
            // Operations start at 30 and each two-item run spends two: after the third tab (i =
            // 2), 30 - 6 = 24.
            assertEquals(30 - 2 * (i + 1), main.getOperationsCount());

            // The run asks for an ad as it starts; it shows over the progress.
            Dialog ad = ShadowDialog.getLatestDialog();
            assertTrue(ad != progress && ad.isShowing());
            // Dismissed so it doesn't cover the next tab's run.
            ad.dismiss();
            pass(10);
        }
    }

    @Test
    public void aFailedLoadShowsTheErrorAndStopsRefreshing() {
        MainActivity main = signIn();
        FollowingFragment following = fragment(main, FollowingFragment.class);
        awaitList(following, 37);
        // Stopping the server after the first page makes the refresh fail; the error shows as a
        // snackbar and the refresh spinner stops.
        server.stop();
        refresh(following);
        await(() -> main.getString(R.string.error_internet_connection).equals(snackbarText(following.getView())));
        assertFalse(((SwipeRefreshLayout) following.getView().findViewById(R.id.swipeRefreshLayout)).isRefreshing());
    }

    @Test
    public void aFailedDeleteShowsTheErrorAndStopsTheRun() {
        MainActivity main = signIn();
        FollowingFragment following = fragment(main, FollowingFragment.class);
        RecyclerView list = awaitList(following, 37);
        item(list, 0).performClick();
        item(list, 1).performClick();
        // With the server down the run stops at its first delete: the connection error shows, no
        // row goes even after 1.5 seconds, and both rows stay selected.
        server.stop();
        delete(following, true);
        ProgressDialog progress = progressDialog();
        await(() -> !progress.isShowing());
        assertEquals(main.getString(R.string.error_internet_connection), snackbarText(following.getView()));
        pass(1500);
        assertEquals(37, rows(following));
        assertEquals(main.getString(R.string.title_following) + main.getString(R.string.selected, 2),
                main.getTitle().toString());
    }

    @Test
    public void aDeleteOrPageTheServerAnswersAsNotDoneShowsTheErrorAndEndsTheRun() throws IOException {
        MainActivity main = signIn();
        HttpServer refusing = refusingServer();
        for (int i = 0; i < LIST_TABS.length; i++) {
            Fragment fragment = openList(main, i);
            RecyclerView list = list(fragment);
            int before = rows(fragment);
            item(list, 0).performClick();
            // Set only after the first page has loaded from the normal server and a row has been
            // chosen, so the refusing server answers only the run's requests.
            System.setProperty("instacleaner.server", "http://127.0.0.1:" + refusing.getAddress().getPort());
            delete(fragment, true);
            ProgressDialog progress = progressDialog();
            await(() -> !progress.isShowing());
            assertEquals(main.getString(R.string.error_default_error), snackbarText(fragment.getView()));
            assertEquals(before, rows(fragment));
            if (LIST_TYPES[i] == LikesFragment.class) {
                // A page of likes answered so ends the refresh too.
                refresh(fragment);
                await(() -> !((SwipeRefreshLayout) fragment.getView().findViewById(R.id.swipeRefreshLayout)).isRefreshing());
            }
            // Restored before the next tab loads its first page; closing the last dialog shown
            // keeps it from covering the next tab.
            System.setProperty("instacleaner.server", server.baseUrl());
            ShadowDialog.getLatestDialog().dismiss();
            pass(10);
        }
        // Stopped with no delay once every tab is done.
        refusing.stop(0);
    }

    @Test
    public void deleteRunsGoOnQuietlyAfterTheMainScreenIsClosed() {
        List<Function<String, List<Long>>> lists = serverLists();
        for (int i = 0; i < LIST_TABS.length; i++) {
            MainActivity main = signIn();
            Fragment fragment = openList(main, i);
            RecyclerView list = list(fragment);
            List<Long> ids = lists.get(i).apply(USER);
            item(list, 0).performClick();
            item(list, 1).performClick();
            delete(fragment, true);
            // Closing the main screen right after starting the run must not stop it: the server
            // list still loses the two ids.
            mainScreen.pause().stop().destroy();
            // Copied into a local because the lambda can't capture the changing loop index i.
            Function<String, List<Long>> serverList = lists.get(i);
            await(() -> serverList.apply(USER).equals(ids.subList(2, ids.size())));
        }
    }
}
