// Stand-in for the AppLovin ad SDK (not the real one): it shows a plain placeholder ad.
package com.applovin.c;

/** Ad load listener. */
public interface d {
    /** Failed to load, with an error code. */
    void a(int errorCode);

    /** Ad loaded. */
    void a(a_2 ad);
}
