/*
 * Tests the sign-in screen against the test server and the session it saves in the inPreferences
 * file. The cases are success, empty fields, an unknown name, a wrong password, no server, name
 * suggestions, and a restart that reuses the saved session. Failures are checked only after
 * awaitLoadingStopped sees the login button back and the progress bar hidden. An unknown name or a
 * wrong password shows a snackbar, while an empty field or a dead server shows a toast.
 */
package com.fenretro.instacleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.app.instacleaner.R;
import com.fenretro.instacleaner.ui.activities.auth.AuthActivity;
import com.fenretro.instacleaner.ui.activities.main.MainActivity;
import com.fenretro.instacleaner.ui.activities.splash.SplashActivity;
import com.fenretro.instacleaner.ui.fragments.followers.FollowersFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

public class SignInTest extends AppTest {

    private AuthActivity openAuth() {
        return Robolectric.buildActivity(AuthActivity.class).setup().get();
    }

    private static SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("inPreferences", Context.MODE_PRIVATE);
    }

    private static void awaitLoadingStopped(AuthActivity auth) {
        await(() -> auth.findViewById(R.id.buttonLogin).getVisibility() == View.VISIBLE);
        // When loading ends the progress bar is expected to be INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, auth.findViewById(R.id.progressBarLogin).getVisibility());
    }

    @Test
    public void goodCredentialsOpenMainAndSaveTheSession() {
        AuthActivity auth = openAuth();
        logIn(auth, USER, PASSWORD);
        assertEquals(MainActivity.class.getName(), awaitNextActivity(auth).getComponent().getClassName());
        assertTrue(auth.isFinishing());
        // The saved session holds the name, the server's id for the user (1001) and two cookies.
        assertEquals(USER, preferences().getString("user_name", null));
        assertEquals("1001", preferences().getString("user_id", null));
        assertTrue(preferences().getStringSet("cookies", null).size() == 2);
    }

    @Test
    public void anEmptyFieldAsksToFillAllFieldsWithoutARequest() {
        AuthActivity auth = openAuth();
        // An empty password is refused before any request; half a second later no screen has been
        // started.
        logIn(auth, USER, "");
        assertEquals(auth.getString(R.string.fill_all_fields), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, auth.findViewById(R.id.buttonLogin).getVisibility());
        pass(500);
        assertNull(Shadows.shadowOf(auth).getNextStartedActivity());
    }

    @Test
    public void anUnknownUsernameShowsTheUsernameError() {
        AuthActivity auth = openAuth();
        logIn(auth, "nobody_here", PASSWORD);
        awaitLoadingStopped(auth);
        assertEquals(auth.getString(R.string.error_username_invalid), snackbarText(auth.getWindow().getDecorView()));
    }

    @Test
    public void aWrongPasswordShowsThePasswordErrorAndEmptiesTheField() {
        AuthActivity auth = openAuth();
        logIn(auth, USER, "wrong");
        awaitLoadingStopped(auth);
        assertEquals(auth.getString(R.string.error_password_invalid), snackbarText(auth.getWindow().getDecorView()));
        // The password field is also emptied.
        assertEquals("", ((EditText) auth.findViewById(R.id.editTextPassword)).getText().toString());
    }

    @Test
    public void noServerShowsTheConnectionError() {
        server.stop();
        AuthActivity auth = openAuth();
        logIn(auth, USER, PASSWORD);
        awaitLoadingStopped(auth);
        assertEquals(auth.getString(R.string.error_internet_connection), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void namesSignedInBeforeAreSuggested() {
        signIn();
        // After one sign-in, the username field on a new sign-in screen suggests just that name.
        AutoCompleteTextView userName = openAuth().findViewById(R.id.editTextUserName);
        assertEquals(1, userName.getAdapter().getCount());
        assertEquals(USER, userName.getAdapter().getItem(0));
    }

    @Test
    public void aRestartWithTheSavedSessionGoesToMainAndLoadsWithIt() {
        signIn();
        // A new process: a new app-wide component, with only the saved preferences kept.
        ((MainApplication) RuntimeEnvironment.getApplication()).onCreate();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The main screen is built from the splash screen's next intent, so it starts the way the
        // splash sends it, with the saved session.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, awaitNextActivity(splash)).setup().get();
        open(main, R.id.navigation_followers);
        // 21 rows, 20 followers plus the footer, loaded with the saved session.
        awaitList(fragment(main, FollowersFragment.class), 21);
    }
}
