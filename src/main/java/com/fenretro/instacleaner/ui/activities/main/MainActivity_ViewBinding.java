/*
 * ButterKnife binding for MainActivity: the constructor finds the bottom navigation bar and the
 * view pager by id in the given root view and stores them in the activity's fields, and unbind
 * clears both fields and the target reference.
 */
package com.fenretro.instacleaner.ui.activities.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.instacleaner.R;
import com.fenretro.instacleaner.ui.widgets.ColoredBottomNavigationView;
import com.fenretro.instacleaner.ui.widgets.CustomViewPager;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.navView = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navView'", ColoredBottomNavigationView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPagerFragments, "field 'viewPager'", CustomViewPager.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind finds the target already null and throws, so each binding can be
        // released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navView = null;
        target.viewPager = null;
    }
}
