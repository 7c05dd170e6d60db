/*
 * Finishes a constructed LikesPresenter by handing it to BasePresenterInjector.attachView. It
 * keeps no state, so all instances from create act alike.
 */
package com.fenretro.instacleaner.ui.fragments.likes;

import com.fenretro.instacleaner.base.BasePresenterInjector;

import dagger.MembersInjector;

public final class LikesPresenter_MembersInjector implements MembersInjector<LikesPresenter> {

    public LikesPresenter_MembersInjector() {
    }

    @Override
    public void injectMembers(LikesPresenter instance) {
        // A null instance fails fast here instead of reaching attachView.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenterInjector.attachView(instance);
    }

    public static MembersInjector<LikesPresenter> create() {
        return new LikesPresenter_MembersInjector();
    }
}
