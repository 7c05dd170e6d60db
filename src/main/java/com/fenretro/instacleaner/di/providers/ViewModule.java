/*
 * Holds the MvpView given at construction; BaseActivity passes itself in when it builds the
 * activity component.
 */
package com.fenretro.instacleaner.di.providers;

import com.fenretro.instacleaner.base.MvpView;

public class ViewModule {
    private MvpView view;

    public ViewModule(MvpView view) {
        this.view = view;
    }

    MvpView getView() {
        return view;
    }
}
