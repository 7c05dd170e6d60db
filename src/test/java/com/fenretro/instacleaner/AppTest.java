package com.fenretro.instacleaner;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.instacleaner.R;
import com.fenretro.instacleaner.ui.activities.auth.AuthActivity;
import com.fenretro.instacleaner.ui.activities.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubs.billing.BillingService;
import stubs.server.InstagramServer;

/**
 * Runs the app in Robolectric against the Instagram stand-in, with the unpaid billing stand-in
 * registered.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final String USER = "cleaner_demo";
    protected static final String PASSWORD = "secret123";
    protected InstagramServer server;
    /** The main screen that signIn opened. */
    protected ActivityController<MainActivity> mainScreen;

    @Before
    public void startServer() throws IOException {
        server = InstagramServer.start(0);
        System.setProperty("instacleaner.server", server.baseUrl());
        BillingService.register(billing());
    }

    @After
    public void stopServer() {
        // Runs what the last click posted: ButterKnife re-enables clicks for every later test so.
        ShadowLooper.idleMainLooper();
        server.stop();
        System.clearProperty("instacleaner.server");
    }

    protected BillingService billing() {
        return new BillingService();
    }

    /** Runs the main looper, its clock moving with real time, until the condition holds. */
    protected static void await(BooleanSupplier condition) {
        for (int i = 0; i < 300; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            pass(50);
        }
        throw new AssertionError("timed out");
    }

    /** Lets this much time pass on the main looper and for the app's requests. */
    protected static void pass(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    protected static Intent awaitNextActivity(Activity activity) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = Shadows.shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    protected static void logIn(AuthActivity auth, String user, String password) {
        ((EditText) auth.findViewById(R.id.editTextUserName)).setText(user);
        ((EditText) auth.findViewById(R.id.editTextPassword)).setText(password);
        auth.findViewById(R.id.buttonLogin).performClick();
    }

    /** Taps a tab in the bottom navigation. */
    protected static void open(MainActivity main, int tab) {
        main.<View>findViewById(tab).performClick();
        pass(10);
    }

    /** The text of the snackbar shown in this view's window, or null. */
    protected static String snackbarText(View view) {
        TextView text = view.getRootView().findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    protected static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    protected static RecyclerView list(Fragment fragment) {
        return fragment.getView().findViewById(R.id.recyclerViewItems);
    }

    /** Waits for a tab's list to hold at least this many rows, footer included. */
    protected static RecyclerView awaitList(Fragment fragment, int rows) {
        await(() -> list(fragment).getAdapter() != null && list(fragment).getAdapter().getItemCount() >= rows);
        return list(fragment);
    }

    /** The view a user taps or long-presses on the item at this position. */
    protected static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        pass(10);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        View user = row.findViewById(R.id.frameLayoutImage);
        return user != null ? user : row.findViewById(R.id.imageViewMedia);
    }

    /** Taps the delete button and answers the confirmation. */
    protected static void delete(Fragment fragment, boolean confirm) {
        fragment.getView().findViewById(R.id.floatActionDelete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(confirm ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        pass(10);
    }

    protected MainActivity signIn() {
        return signIn(MainActivity.class);
    }

    /** Signs in through the sign-in screen and opens the main screen it starts, as this class. */
    @SuppressWarnings("unchecked")
    protected <T extends MainActivity> T signIn(Class<T> screen) {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        logIn(auth, USER, PASSWORD);
        Intent next = awaitNextActivity(auth);
        assertNotNull(next);
        ActivityController<T> controller = Robolectric.buildActivity(screen, next).setup();
        mainScreen = (ActivityController<MainActivity>) controller;
        pass(100);
        return controller.get();
    }
}
