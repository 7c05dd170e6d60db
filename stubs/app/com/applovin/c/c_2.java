// Stand-in for the AppLovin ad SDK (not the real one): it shows a plain placeholder ad.
package com.applovin.c;

/** Ad display listener. */
public interface c_2 {
    /** Ad hidden (closed). */
    void a(a_2 ad);

    /** Ad displayed. */
    void b(a_2 ad);
}
