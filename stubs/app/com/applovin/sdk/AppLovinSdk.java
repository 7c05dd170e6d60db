// Stand-in for the AppLovin ad SDK (not the real one): it shows a plain placeholder ad.
package com.applovin.sdk;

import android.content.Context;

/** The SDK: one instance per app. */
public final class AppLovinSdk {
    private static AppLovinSdk instance;
    private final AppLovinAdService adService = new AppLovinAdService();

    private AppLovinSdk() { }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    public AppLovinAdService getAdService() { return adService; }
}
