// Stand-in for the AppLovin ad SDK (not the real one): it shows a plain placeholder ad.
package com.applovin.c;

/** A loaded (placeholder) ad. */
public final class a_2 {
    a_2() { }
}
