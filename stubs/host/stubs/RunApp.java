/*
 * Host launcher: Robolectric stands in for an Android device. It starts the Instagram stand-in,
 * points the app at it, registers the billing stand-in, starts the manifest's launcher activity,
 * follows the screens it opens and prints the one it reaches. Run it with the README's command.
 */
package stubs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import stubs.billing.BillingService;
import stubs.server.InstagramServer;

@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        InstagramServer server = InstagramServer.start(0);
        System.setProperty("instacleaner.server", server.baseUrl());
        BillingService.register(new BillingService());
        try {
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity activity = null;
            while (intent != null) {
                Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(screen, intent).setup().get();
                intent = null;
                // Unlike a device, the looper here moves only when idled, so each pass sleeps 50
                // ms of real time to let work on other threads finish and then idles 50 ms of
                // looper time; a screen that starts nothing within 100 passes ends the walk.
                for (int i = 0; i < 100 && intent == null; i++) {
                    Thread.sleep(50);
                    ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
                    intent = Shadows.shadowOf(activity).getNextStartedActivity();
                }
            }
            System.out.println("Screen reached: " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView());
        } finally {
            server.stop();
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            System.out.println("  " + view.getClass().getSimpleName() + ": "
                    + (text.length() > 0 ? text : "[" + hint + "]"));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
