/*
 * Lifecycle callbacks that every Presenter implementation must provide.
 */
package com.fenretro.instacleaner.base;

public interface Presenter {
    void onStart();
    void onStop();
    void onDestroy();
}
