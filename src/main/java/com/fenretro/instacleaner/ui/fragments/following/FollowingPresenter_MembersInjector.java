/*
 * Finishes a constructed FollowingPresenter by passing it to BasePresenterInjector.attachView. It
 * holds no state, so every instance from create behaves the same.
 */
package com.fenretro.instacleaner.ui.fragments.following;

import com.fenretro.instacleaner.base.BasePresenterInjector;

import dagger.MembersInjector;

public final class FollowingPresenter_MembersInjector implements MembersInjector<FollowingPresenter> {

    public FollowingPresenter_MembersInjector() {
    }

    @Override
    public void injectMembers(FollowingPresenter instance) {
        // Null instances fail fast here instead of reaching attachView.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenterInjector.attachView(instance);
    }

    public static MembersInjector<FollowingPresenter> create() {
        return new FollowingPresenter_MembersInjector();
    }
}
