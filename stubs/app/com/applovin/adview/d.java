// Stand-in for the AppLovin ad SDK (not the real one): it shows a plain placeholder ad.
package com.applovin.adview;

import android.app.Activity;
import android.content.Context;
import com.applovin.c.a_2;
import stubs.ads.PlaceholderAd;

/** Interstitial dialog: shows an ad as a plain Dialog with a close button. */
public final class d {
    private final Context context;
    private com.applovin.c.c_2 listener;

    d(Context context) { this.context = context; }

    /** Sets the display listener. */
    public void a(com.applovin.c.c_2 displayListener) { this.listener = displayListener; }

    /** Shows the ad. */
    public void a(a_2 ad) {
        com.applovin.c.c_2 l = listener;
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            if (l != null) l.a(ad);
            return;
        }
        PlaceholderAd.show(context, "Ad", dialog -> {
            if (l != null) l.a(ad);
        });
        if (l != null) l.b(ad);
    }
}
