// Stand-in for the RevMob banner ad SDK (not the real one): it shows a plain placeholder ad.
package com.c;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** Session: one per app; hands out placeholder banner views. */
public final class b_2 {
    private static b_2 session;
    private final String appId;

    private b_2(String appId) { this.appId = appId; }

    /** Starts (or reuses) the session; reports start on the main looper. */
    public static synchronized b_2 a(Activity activity, c_2 listener, String appId) {
        if (session == null) session = new b_2(appId);
        post(listener == null ? null : listener::a);
        return session;
    }

    /** Creates a banner view; reports it received on the main looper. */
    public com.c.b.b.a_2 a(Activity activity, c_2 listener) {
        com.c.b.b.a_2 banner = new com.c.b.b.a_2(activity, listener);
        post(listener == null ? null : listener::b);
        return banner;
    }

    private static void post(Runnable r) {
        if (r != null) new Handler(Looper.getMainLooper()).post(r);
    }
}
