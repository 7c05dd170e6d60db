// Stand-in for the AppLovin ad SDK (not the real one): it shows a plain placeholder ad.
package com.applovin.sdk;

/** A loaded (placeholder) ad. */
public final class AppLovinAd {
    AppLovinAd() { }
}
