// Stand-in for the RevMob banner ad SDK (not the real one): it shows a plain placeholder ad.
package com.revmob;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.revmob.ads.banner.RevMobBanner;

/** Session: one per app; hands out placeholder banner views. */
public final class RevMob {
    private static RevMob session;
    private final String appId;

    private RevMob(String appId) { this.appId = appId; }

    /** Starts (or reuses) the session; reports start on the main looper. */
    public static synchronized RevMob startWithListener(Activity activity, RevMobAdsListener listener, String appId) {
        if (session == null) session = new RevMob(appId);
        post(listener == null ? null : listener::onRevMobSessionStarted);
        return session;
    }

    /** Creates a banner view; reports it received on the main looper. */
    public RevMobBanner preLoadBanner(Activity activity, RevMobAdsListener listener) {
        RevMobBanner banner = new RevMobBanner(activity, listener);
        post(listener == null ? null : listener::onRevMobAdReceived);
        return banner;
    }

    private static void post(Runnable r) {
        if (r != null) new Handler(Looper.getMainLooper()).post(r);
    }
}
