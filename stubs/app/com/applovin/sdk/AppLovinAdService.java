// Stand-in for the AppLovin ad SDK (not the real one): it shows a plain placeholder ad.
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

/** Ad service: "loads" a placeholder ad and reports it on the main looper. */
public final class AppLovinAdService {
    AppLovinAdService() { }

    public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
        if (listener == null) return;
        AppLovinAd ad = new AppLovinAd();
        new Handler(Looper.getMainLooper()).post(() -> listener.adReceived(ad));
    }
}
