// Stand-in for the AppLovin ad SDK (not the real one): it shows a plain placeholder ad.
package com.applovin.adview;

import android.content.Context;
import com.applovin.c.m;

/** Factory for interstitial dialogs. */
public final class c_2 {
    private c_2() { }

    public static d a(m sdk, Context context) { return new d(context); }
}
