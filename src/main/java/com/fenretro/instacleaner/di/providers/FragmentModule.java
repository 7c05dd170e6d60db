/*
 * Holds the MvpView given at construction so FragmentModule_ProvideViewFactory can hand it out.
 */
package com.fenretro.instacleaner.di.providers;

import com.fenretro.instacleaner.base.MvpView;

public class FragmentModule {
    private MvpView view;

    public FragmentModule(MvpView view) {
        this.view = view;
    }

    MvpView getView() {
        return view;
    }
}
