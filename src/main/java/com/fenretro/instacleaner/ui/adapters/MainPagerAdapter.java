package com.fenretro.instacleaner.ui.adapters;

import android.support.v4.a.j;
import android.support.v4.a.o;
import android.support.v4.a.t;

import com.fenretro.instacleaner.base.BaseFragment;
import com.fenretro.instacleaner.ui.fragments.followers.FollowersFragment;
import com.fenretro.instacleaner.ui.fragments.following.FollowingFragment;
import com.fenretro.instacleaner.ui.fragments.likes.LikesFragment;
import com.fenretro.instacleaner.ui.fragments.posts.PostsFragment;
import com.fenretro.instacleaner.ui.fragments.settings.SettingsFragment;

/**
 * Pager with five fixed pages in order: following, followers, likes, posts, settings.
 */
public class MainPagerAdapter extends t {

    public MainPagerAdapter(o fm) {
        super(fm);
    }

    @Override
    public j a( int position ) {
        BaseFragment fragment = null;
        switch (position){
            case 0: {
                fragment = FollowingFragment.setupRecyclerView();
                break;
            }
            case 1: {
                fragment = FollowersFragment.setupRecyclerView();
                break;
            }

            case 2: {
                fragment = LikesFragment.setupRecyclerView();
                break;
            }

            case 3: {
                fragment = PostsFragment.setupRecyclerView();
                break;
            }

            case 4: {
                fragment = SettingsFragment.newInstance();
                break;
            }
        }
        return fragment;
    }

    @Override
    public int b() {
        // Five, matching the five cases of the switch above.
        return 5;
    }
}
