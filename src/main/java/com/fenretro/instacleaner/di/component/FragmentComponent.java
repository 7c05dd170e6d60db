/*
 * Declares one injection point per fragment; DaggerFragmentComponentBuilder implements each with a
 * presenter over its FragmentModule's view and the shared data manager.
 */
package com.fenretro.instacleaner.di.component;

import com.fenretro.instacleaner.ui.fragments.followers.FollowersFragment;
import com.fenretro.instacleaner.ui.fragments.following.FollowingFragment;
import com.fenretro.instacleaner.ui.fragments.likes.LikesFragment;
import com.fenretro.instacleaner.ui.fragments.posts.PostsFragment;
import com.fenretro.instacleaner.ui.fragments.settings.SettingsFragment;

public interface FragmentComponent {
    void inject(FollowingFragment fragment);

    void inject(FollowersFragment fragment);

    void inject(LikesFragment fragment);

    void inject(PostsFragment fragment);

    void inject(SettingsFragment fragment);
}
