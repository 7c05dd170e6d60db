/*
 * ViewPager whose swipe paging stays off until setViewPagerEnabled(true). While disabled it
 * neither intercepts nor consumes touches, so they pass to the page contents, and page changes
 * made in code still work.
 */
package com.fenretro.instacleaner.ui.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomViewPager extends ViewPager {

    private boolean swipeEnabled = false;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When swiping is off, super is never called, so the pager starts no drag.
        return this.swipeEnabled &&
                super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return this.swipeEnabled &&
                super.onTouchEvent(event);
    }

    public void setViewPagerEnabled(boolean enabled) {
        this.swipeEnabled = enabled;
    }
}
