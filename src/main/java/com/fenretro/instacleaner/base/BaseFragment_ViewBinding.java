/*
 * Binds BaseFragment's banner container from the inflated view. findRequiredViewAsType throws if
 * R.id.bannerLayout is missing or is not a LinearLayout. unbind clears the field and can only run
 * once; a second call throws IllegalStateException.
 */
package com.fenretro.instacleaner.base;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.app.instacleaner.R;

public class BaseFragment_ViewBinding implements Unbinder {
    private BaseFragment target;

    public BaseFragment_ViewBinding(BaseFragment target, View source) {
        this.target = target;

        target.llBanner = Utils.findRequiredViewAsType(source, R.id.bannerLayout, "field 'llBanner'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BaseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a repeated unbind fail at the check above.
        this.target = null;

        target.llBanner = null;
    }
}
