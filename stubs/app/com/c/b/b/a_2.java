// Stand-in for the RevMob banner ad SDK (not the real one): it shows a plain placeholder ad.
package com.c.b.b;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Banner view: a plain 50dp-high "Ad banner" strip. */
public class a_2 extends TextView {
    private final com.c.c_2 listener;

    public a_2(Context context, com.c.c_2 listener) {
        super(context);
        this.listener = listener;
        int height = Math.round(50 * context.getResources().getDisplayMetrics().density);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        setText("Ad banner");
        setTextColor(Color.WHITE);
        setBackgroundColor(0xFF0D1B5E);
        setGravity(Gravity.CENTER);
        setVisibility(View.VISIBLE);
    }

    /** Shows the banner. */
    public void e() {
        setVisibility(View.VISIBLE);
        if (listener != null) listener.c();
    }
}
