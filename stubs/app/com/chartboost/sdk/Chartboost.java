// Stand-in for the Chartboost ad SDK (not the real one): it shows a plain placeholder ad.
package com.chartboost.sdk;

import android.app.Activity;
import android.app.Dialog;
import java.util.HashSet;
import java.util.Set;
import stubs.ads.PlaceholderAd;

/** Static entry point: caches and shows placeholder rewarded videos as plain Dialogs. */
public final class Chartboost {
    private static final Set<String> cached = new HashSet<>();
    private static Activity current;
    private static ChartboostDelegate delegate;
    private static Dialog showing;
    private static Activity showingActivity;

    private Chartboost() { }

    public static void startWithAppId(Activity activity, String appId, String appSignature) { current = activity; }

    public static void onCreate(Activity activity) { current = activity; }
    public static void onStart(Activity activity) { current = activity; }
    public static void onResume(Activity activity) { current = activity; }
    public static void onPause(Activity activity) { }
    public static void onStop(Activity activity) { }

    public static void onDestroy(Activity activity) {
        if (showingActivity == activity && showing != null) {
            Dialog d = showing;
            showing = null;
            showingActivity = null;
            d.setOnDismissListener(null); // closed with its activity: no callbacks
            d.dismiss();
        }
        if (current == activity) current = null;
    }

    /** Closes a showing video (as if its Close button was pressed); true if there was one. */
    public static boolean onBackPressed() {
        if (showing == null) return false;
        showing.dismiss();
        return true;
    }

    public static void setDelegate(ChartboostDelegate d) { delegate = d; }

    public static void cacheRewardedVideo(String location) { cached.add(location); }
    public static boolean hasRewardedVideo(String location) { return cached.contains(location); }

    public static void showRewardedVideo(String location) {
        Activity activity = current;
        if (activity == null || activity.isFinishing() || showing != null || !cached.remove(location)) return;
        Dialog dialog = PlaceholderAd.show(activity, "Rewarded video", di -> {
            if (showing == di) {
                showing = null;
                showingActivity = null;
            }
            ChartboostDelegate dl = delegate;
            if (dl != null) {
                dl.didCompleteRewardedVideo(location, 1);
                dl.didDismissRewardedVideo(location);
            }
        });
        showing = dialog;
        showingActivity = activity;
    }
}
