/*
 * Stateless Dagger members injector for MainPresenter: create returns a new instance on each call,
 * and injectMembers rejects null and then passes the presenter to
 * BasePresenterInjector.attachView.
 */
package com.fenretro.instacleaner.ui.activities.main;

import dagger.MembersInjector;

import com.fenretro.instacleaner.base.BasePresenterInjector;

public final class MainPresenterMembersInjector implements MembersInjector<MainPresenter> {

    public static MembersInjector<MainPresenter> create() {
        return new MainPresenterMembersInjector();
    }

    @Override
    public void injectMembers(MainPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenterInjector.attachView(instance);
    }
}
