// Stand-in for the AppLovin ad SDK (not the real one): it shows a plain placeholder ad.
package com.applovin.adview;

import android.content.Context;
import com.applovin.sdk.AppLovinSdk;

/** Factory for interstitial dialogs. */
public final class AppLovinInterstitialAd {
    private AppLovinInterstitialAd() { }

    public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, Context context) { return new AppLovinInterstitialAdDialog(context); }
}
