/*
 * Bottom navigation bar that gives its background one color per menu item and, when an item is
 * selected, spreads the new color as a circular reveal starting at the last touch point. Two plain
 * views sit behind the menu: animatedView carries the reveal and backgroundView holds the settled
 * color underneath. onInterceptTouchEvent records the touch x that the reveal starts from, and the
 * wrapped selection listener maps the chosen item to its position in menuItems. Call setColors
 * before any selection or setColorWithPosition, since colors is null until then.
 */
package com.fenretro.instacleaner.ui.widgets;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.design.widget.BottomNavigationView;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.app.instacleaner.R;

import java.util.ArrayList;
import java.util.List;

public class ColoredBottomNavigationView extends BottomNavigationView {
    /**
     * Color resource ids indexed by menu position. They are passed to setBackgroundResource, so
     * they must be resource ids, not ARGB values.
     */
    int[] colors;

    View animatedView;
    View backgroundView;
    int defaultColor = Color.parseColor("#3644cc");
    int touchX = 0;
    /**
     * Snapshot of the menu taken in the constructor; items added to the menu later are not in it.
     */
    List<MenuItem> menuItems;

    public ColoredBottomNavigationView(Context context) {
        this(context, null);
    }

    public ColoredBottomNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        animatedView = new View(context);
        backgroundView = new View(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.design_bottom_navigation_height));
        animatedView.setLayoutParams(params);
        backgroundView.setLayoutParams(params);
        animatedView.setBackgroundColor(defaultColor);
        backgroundView.setBackgroundColor(defaultColor);
        // Both views are inserted at index 0, so backgroundView, added second, comes first and is
        // drawn beneath animatedView.
        addView(animatedView, 0);
        addView(backgroundView, 0);
        menuItems = new ArrayList<>();
        for (int i = 0; i < getMenu().size(); i++) {
            menuItems.add(getMenu().getItem(i));
        }
    }

    public ColoredBottomNavigationView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.bottomNavigationStyle);
    }

    private void animateColorChange(final int index) {
        // An index at or past the end of colors is ignored and the current color stays.
        if (index < colors.length) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                int x = touchX;
                // The reveal is centered on the horizontal touch position and the vertical middle
                // of the bar.
                int y = animatedView.getHeight() / 2;

                // get the final radius for the clipping circle
                float finalRadius = (float) Math.hypot(animatedView.getWidth(), animatedView.getWidth());

                // Hidden before its color changes so the new color does not show at full size; the
                // start callback shows it again once the reveal begins clipping from radius zero.
                animatedView.setVisibility(View.INVISIBLE);
                animatedView.setBackgroundResource(colors[index]);

                // create the animator for this view (the start radius is zero)
                Animator anim = ViewAnimationUtils.createCircularReveal(animatedView, x, y, 0, finalRadius);
                anim.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        animatedView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Copying the color to backgroundView when the reveal ends makes the next
                        // reveal grow over this color instead of an older one.
                        backgroundView.setBackgroundResource(colors[index]);

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                anim.setInterpolator(new LinearInterpolator());
                anim.setDuration(225);
                //Run animation
                anim.start();
            } else {
                // Before Lollipop there is no circular reveal, so both views switch color at once.
                animatedView.setBackgroundResource(colors[index]);
                backgroundView.setBackgroundResource(colors[index]);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Runs for touches on the bar before its children handle them, so touchX holds the x of
        // the tap that leads to a selection, in this view's coordinates as the reveal needs.
        touchX = (int) event.getX();
        return super.onInterceptTouchEvent(event);
    }

    /**
     * Sets both views with no animation; position must lie within colors.
     */
    public void setColorWithPosition(int position) {
        animatedView.setBackgroundResource(colors[position]);
        backgroundView.setBackgroundResource(colors[position]);
    }

    public void setColors(int... colors) {
        this.colors = colors;
        // The first color becomes the initial background; an empty array throws here.
        backgroundView.setBackgroundResource(this.colors[0]);
        animatedView.setBackgroundResource(this.colors[0]);
    }

    @Override
    public void setOnNavigationItemSelectedListener(final BottomNavigationView.OnNavigationItemSelectedListener listener) {
        // The wrapper always returns true, so every tapped item is shown as selected whatever the
        // caller's listener returns, and the color animates even when listener is null.
        super.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                animateColorChange(menuItems.indexOf(item));
                if (listener != null) {
                    listener.onNavigationItemSelected(item);
                }
                return true;
            }
        });
    }
}
