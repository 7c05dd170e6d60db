// Stand-in for the AppLovin ad SDK (not the real one): it shows a plain placeholder ad.
package com.applovin.c;

import android.os.Handler;
import android.os.Looper;

/** Ad service: "loads" a placeholder ad and reports it on the main looper. */
public final class b_2 {
    b_2() { }

    public void a(f size, d listener) {
        if (listener == null) return;
        a_2 ad = new a_2();
        new Handler(Looper.getMainLooper()).post(() -> listener.a(ad));
    }
}
