// Stand-in for the AppLovin ad SDK (not the real one): it shows a plain placeholder ad.
package com.applovin.sdk;

public final class AppLovinAdSize {
    public static final AppLovinAdSize INTERSTITIAL = new AppLovinAdSize();

    private AppLovinAdSize() { }
}
