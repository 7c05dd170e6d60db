/*
 * Drives the app's checkpoint flow against the test server. A sign-in or a list load meets a
 * challenge, and the app shows a CheckpointDialog holding a web view; the test then plays the
 * user's part in passChallenge. awaitCheckpoint polls until the latest dialog is that dialog.
 * passChallenge repeats the page load with the dialog's cookies and reports the move to the home
 * page, after which each test checks that the dialog is gone and the blocked work completes. Both
 * tests rely on server and the helpers inherited from AppTest.
 */
package com.fenretro.instacleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.app.instacleaner.R;
import com.fenretro.instacleaner.ui.activities.auth.AuthActivity;
import com.fenretro.instacleaner.ui.activities.main.MainActivity;
import com.fenretro.instacleaner.ui.fragments.followers.FollowersFragment;
import com.fenretro.instacleaner.ui.widgets.CheckpointDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class CheckpointTest extends AppTest {

    private static CheckpointDialog awaitCheckpoint() {
        // Only the latest dialog is polled, so an earlier dialog can't end the wait; the cast
        // below holds because the wait ends only on a CheckpointDialog.
        await(() -> ShadowDialog.getLatestDialog() instanceof CheckpointDialog);
        return (CheckpointDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * The host's part: the user passes the challenge in the web view, which sends the cookies the
     * dialog set, then the page moves on to Instagram's home page.
     */
    private void passChallenge(CheckpointDialog dialog) throws IOException {
        WebView webView = dialog.findViewById(R.id.webViewDialog);
        ShadowWebView shadow = Shadows.shadowOf(webView);
        // Only the path is kept: the dialog loads an https address, so the same page is fetched
        // from the test server's base URL instead.
        String path = Uri.parse(shadow.getLastLoadedUrl()).getPath();
        HttpURLConnection page = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        page.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(shadow.getLastLoadedUrl()));
        assertEquals(200, page.getResponseCode());
        // The tests expect this reported navigation to the home page to close the dialog.
        shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "https://www.instagram.com/");
        pass(10);
    }

    @Test
    public void aChallengeAtSignInIsPassedInTheDialogThenSignInSucceeds() throws IOException {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        logIn(auth, "locked_user", "locked789");
        CheckpointDialog dialog = awaitCheckpoint();
        // The dialog can't be cancelled, so the user has to pass the challenge to go on.
        assertFalse(Shadows.shadowOf(dialog).isCancelable());

        ShadowWebView web = Shadows.shadowOf((WebView) dialog.findViewById(R.id.webViewDialog));
        Uri page = Uri.parse(web.getLastLoadedUrl());
        assertEquals("https", page.getScheme());
        assertTrue(page.getPath().startsWith("/challenge/1003/"));
        String cookies = CookieManager.getInstance().getCookie(page.toString());
        // The CSRF cookie set for the page must carry the same token that was sent as the
        // x-csrftoken header with the load.
        assertTrue(cookies.contains("csrftoken=" + web.getLastAdditionalHttpHeaders().get("x-csrftoken")));
        assertTrue(cookies.contains("sessionid="));

        passChallenge(dialog);
        assertFalse(dialog.isShowing());
        // Passing the challenge clears it on the server, so the same credentials now sign in and
        // open MainActivity.
        assertFalse(server.isChallenged("locked_user"));
        logIn(auth, "locked_user", "locked789");
        assertEquals(MainActivity.class.getName(), awaitNextActivity(auth).getComponent().getClassName());
    }

    @Test
    public void aChallengeWhileATabLoadsIsPassedThenTheListRefreshes() throws IOException {
        MainActivity main = signIn();
        server.challenge(USER);
        open(main, R.id.navigation_followers);
        CheckpointDialog dialog = awaitCheckpoint();
        FollowersFragment followers = fragment(main, FollowersFragment.class);
        // While the dialog is up the followers list has no adapter; after the pass it loads 21
        // rows, 20 followers plus the footer, as the paging test counts them.
        assertEquals(null, list(followers).getAdapter());

        passChallenge(dialog);
        assertFalse(dialog.isShowing());
        awaitList(followers, 21);
    }
}
