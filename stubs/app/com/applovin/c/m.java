// Stand-in for the AppLovin ad SDK (not the real one): it shows a plain placeholder ad.
package com.applovin.c;

import android.content.Context;

/** The SDK: one instance per app. */
public final class m {
    private static m instance;
    private final b_2 adService = new b_2();

    private m() { }

    public static synchronized m b(Context context) {
        if (instance == null) instance = new m();
        return instance;
    }

    /** The ad service. */
    public b_2 e() { return adService; }
}
