// Stand-in for the AppLovin ad SDK (not the real one): it shows a plain placeholder ad.
package com.applovin.adview;

import android.app.Activity;
import android.content.Context;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import stubs.ads.PlaceholderAd;

/** Interstitial dialog: shows an ad as a plain Dialog with a close button. */
public final class AppLovinInterstitialAdDialog {
    private final Context context;
    private AppLovinAdDisplayListener listener;

    AppLovinInterstitialAdDialog(Context context) { this.context = context; }

    public void setAdDisplayListener(AppLovinAdDisplayListener displayListener) { this.listener = displayListener; }

    public void showAndRender(AppLovinAd ad) {
        AppLovinAdDisplayListener l = listener;
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            if (l != null) l.adHidden(ad);
            return;
        }
        PlaceholderAd.show(context, "Ad", dialog -> {
            if (l != null) l.adHidden(ad);
        });
        if (l != null) l.adDisplayed(ad);
    }
}
