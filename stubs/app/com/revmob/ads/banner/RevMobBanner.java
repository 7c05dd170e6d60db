// Stand-in for the RevMob banner ad SDK (not the real one): it shows a plain placeholder ad.
package com.revmob.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.revmob.RevMobAdsListener;

/** Banner view: a plain 50dp-high "Ad banner" strip. */
public class RevMobBanner extends TextView {
    private final RevMobAdsListener listener;

    public RevMobBanner(Context context, RevMobAdsListener listener) {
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

    public void show() {
        setVisibility(View.VISIBLE);
        if (listener != null) listener.onRevMobAdDisplayed();
    }
}
