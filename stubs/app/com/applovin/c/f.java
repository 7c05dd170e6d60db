// Stand-in for the AppLovin ad SDK (not the real one): it shows a plain placeholder ad.
package com.applovin.c;

/** Ad size. */
public final class f {
    public static final f c = new f();

    private f() { }
}
