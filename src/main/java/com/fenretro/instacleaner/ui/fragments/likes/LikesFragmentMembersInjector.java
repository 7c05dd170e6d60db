/*
 * Injects a LikesFragment's presenter. create wraps the provider, and injectMembers passes each
 * non-null fragment, with that provider, to BaseFragmentInjector.injectPresenter.
 */
package com.fenretro.instacleaner.ui.fragments.likes;

import com.fenretro.instacleaner.base.BaseFragmentInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LikesFragmentMembersInjector implements MembersInjector<LikesFragment> {
    private final Provider<LikesPresenter> presenterProvider;

    public LikesFragmentMembersInjector(Provider<LikesPresenter> presenterProvider) {
        // Checked only when assertions are enabled; otherwise a null provider is stored unchanged.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LikesFragment> create(
            Provider<LikesPresenter> presenterProvider) {
        return new LikesFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(LikesFragment instance) {
        // A null fragment is rejected with a NullPointerException before the shared helper runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragmentInjector.injectPresenter(instance, presenterProvider);
    }
}
