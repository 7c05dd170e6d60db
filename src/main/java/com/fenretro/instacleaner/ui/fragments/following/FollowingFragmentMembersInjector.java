/*
 * Injects a FollowingFragment's presenter. create wraps the presenter provider, and injectMembers
 * passes each non-null fragment, with that provider, to BaseFragmentInjector.injectPresenter.
 */
package com.fenretro.instacleaner.ui.fragments.following;

import com.fenretro.instacleaner.base.BaseFragmentInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FollowingFragmentMembersInjector implements MembersInjector<FollowingFragment> {
    private final Provider<FollowingPresenter> presenterProvider;

    public FollowingFragmentMembersInjector(Provider<FollowingPresenter> presenterProvider) {
        // The assert only runs when assertions are enabled; otherwise a null provider is stored as
        // is.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FollowingFragment> create(
            Provider<FollowingPresenter> presenterProvider) {
        return new FollowingFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(FollowingFragment instance) {
        // A null fragment fails at once with a NullPointerException, before the shared helper sees
        // it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragmentInjector.injectPresenter(instance, presenterProvider);
    }
}
