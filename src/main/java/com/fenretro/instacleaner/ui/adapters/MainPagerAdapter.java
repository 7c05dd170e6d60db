/*
 * Supplies the five tabs of the main pager, creating a new fragment per position: 0 following, 1
 * followers, 2 likes, 3 posts, 4 settings.
 */
package com.fenretro.instacleaner.ui.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fenretro.instacleaner.base.BaseFragment;
import com.fenretro.instacleaner.ui.fragments.followers.FollowersFragment;
import com.fenretro.instacleaner.ui.fragments.following.FollowingFragment;
import com.fenretro.instacleaner.ui.fragments.likes.LikesFragment;
import com.fenretro.instacleaner.ui.fragments.posts.PostsFragment;
import com.fenretro.instacleaner.ui.fragments.settings.SettingsFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem( int position ) {
        BaseFragment fragment = null;
        // A position outside 0 to 4 leaves fragment null and returns null. getCount returning 5
        // keeps the pager inside that range.
        switch (position){
            case 0: {
                fragment = FollowingFragment.newInstance();
                break;
            }
            case 1: {
                fragment = FollowersFragment.newInstance();
                break;
            }

            case 2: {
                fragment = LikesFragment.newInstance();
                break;
            }

            case 3: {
                fragment = PostsFragment.newInstance();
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
    public int getCount() {
        // Must match the number of cases in getItem.
        return 5;
    }
}
