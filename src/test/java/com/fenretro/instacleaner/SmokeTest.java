package com.fenretro.instacleaner;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.app.instacleaner.R;
import com.fenretro.instacleaner.ui.activities.auth.AuthActivity;
import com.fenretro.instacleaner.ui.activities.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.InstagramServer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void login() throws Exception {
        stubs.billing.BillingService.register(new stubs.billing.BillingService());
        InstagramServer server = InstagramServer.start(0);
        System.setProperty("instacleaner.server", server.baseUrl());
        Activity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        ((EditText) auth.findViewById(R.id.editTextUserName)).setText("cleaner_demo");
        ((EditText) auth.findViewById(R.id.editTextPassword)).setText("secret123");
        auth.findViewById(R.id.buttonLogin).performClick();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            next = Shadows.shadowOf(auth).getNextStartedActivity();
        }
        System.out.println("NEXT " + next);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        for (int i = 0; i < 60; i++) { Thread.sleep(50); ShadowLooper.idleMainLooper(); }
        System.out.println("TITLE " + main.getTitle());
        android.support.v7.widget.RecyclerView rv = main.findViewById(R.id.recyclerViewItems);
        System.out.println("ITEMS " + (rv.getAdapter() == null ? null : rv.getAdapter().getItemCount()));
        server.stop();
    }
}
