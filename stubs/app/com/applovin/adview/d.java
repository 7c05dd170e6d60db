// Stand-in for the AppLovin ad SDK (not the real one): it shows a plain placeholder ad.
package com.applovin.adview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.applovin.c.a_2;

/** Interstitial dialog: shows an ad as a plain Dialog with a close button. */
public final class d {
    private final Context context;
    private com.applovin.c.c_2 listener;

    d(Context context) { this.context = context; }

    /** Sets the display listener. */
    public void a(com.applovin.c.c_2 displayListener) { this.listener = displayListener; }

    /** Shows the ad. */
    public void a(a_2 ad) {
        com.applovin.c.c_2 l = listener;
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            if (l != null) l.a(ad);
            return;
        }
        Dialog dialog = new Dialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.DKGRAY);
        TextView text = new TextView(context);
        text.setText("Ad");
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        Button close = new Button(context);
        close.setText("Close");
        close.setOnClickListener(v -> dialog.dismiss());
        layout.addView(text);
        layout.addView(close);
        dialog.setContentView(layout);
        dialog.setCancelable(true);
        boolean[] closed = {false};
        dialog.setOnDismissListener(di -> {
            if (closed[0]) return;
            closed[0] = true;
            if (l != null) l.a(ad);
        });
        dialog.show();
        if (l != null) l.b(ad);
    }
}
