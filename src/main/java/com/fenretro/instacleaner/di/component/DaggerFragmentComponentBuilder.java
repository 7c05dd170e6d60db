/*
 * Puts a presenter into each of the five list and settings fragments. The Builder takes a
 * FragmentModule and the app component, and both are required. build() runs initialize once,
 * making one members injector per fragment type over a presenter factory fed by the module's view
 * provider and the app component's data manager. Each inject call fills the given fragment from
 * its injector, so the data manager is shared while the view comes from the module.
 */
package com.fenretro.instacleaner.di.component;

import com.fenretro.instacleaner.base.MvpView;
import com.fenretro.instacleaner.di.providers.FragmentModule;
import com.fenretro.instacleaner.di.providers.FragmentModule_ProvideViewFactory;
import com.fenretro.instacleaner.model.AppDataManager;
import com.fenretro.instacleaner.ui.fragments.followers.FollowersFragment;
import com.fenretro.instacleaner.ui.fragments.followers.FollowersFragment_MembersInjector;
import com.fenretro.instacleaner.ui.fragments.followers.FollowersListPresenter_Factory;
import com.fenretro.instacleaner.ui.fragments.followers.FollowersListPresenter_MembersInjector;
import com.fenretro.instacleaner.ui.fragments.following.FollowingFragment;
import com.fenretro.instacleaner.ui.fragments.following.FollowingFragmentMembersInjector;
import com.fenretro.instacleaner.ui.fragments.following.FollowingPresenter_Factory;
import com.fenretro.instacleaner.ui.fragments.following.FollowingPresenter_MembersInjector;
import com.fenretro.instacleaner.ui.fragments.likes.LikesFragment;
import com.fenretro.instacleaner.ui.fragments.likes.LikesFragmentMembersInjector;
import com.fenretro.instacleaner.ui.fragments.likes.LikesPresenter_Factory;
import com.fenretro.instacleaner.ui.fragments.likes.LikesPresenter_MembersInjector;
import com.fenretro.instacleaner.ui.fragments.posts.PostsFragment;
import com.fenretro.instacleaner.ui.fragments.posts.PostsFragment_MembersInjector;
import com.fenretro.instacleaner.ui.fragments.posts.PostsPresenter_Factory;
import com.fenretro.instacleaner.ui.fragments.posts.PostsPresenter_MembersInjector;
import com.fenretro.instacleaner.ui.fragments.settings.SettingsFragment;
import com.fenretro.instacleaner.ui.fragments.settings.SettingsFragment_MembersInjector;
import com.fenretro.instacleaner.ui.fragments.settings.SettingsPresenter_Factory;
import com.fenretro.instacleaner.ui.fragments.settings.SettingsPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Fragment component: each fragment gets a new presenter built on the fragment itself as the view
 * and on the app-wide data manager.
 */
public final class DaggerFragmentComponentBuilder implements FragmentComponent {
  /**
   * One injector per fragment type, all created in initialize; the fields are only null before the
   * private constructor finishes.
   */
  private MembersInjector<FollowingFragment> followingFragmentMembersInjector;

  private MembersInjector<FollowersFragment> followersFragmentMembersInjector;

  private MembersInjector<LikesFragment> likesFragmentMembersInjector;

  private MembersInjector<PostsFragment> postsFragmentMembersInjector;

  private MembersInjector<SettingsFragment> settingsFragmentMembersInjector;

  private DaggerFragmentComponentBuilder(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every presenter built here takes its view from this one FragmentModule, not from the fragment
   * passed to inject.
   */
  private void initialize(final Builder builder) {
    Provider<MvpView> viewProvider = FragmentModule_ProvideViewFactory.create(builder.fragmentModule);
    // The method reference defers dataManager() until a presenter is built, so each fragment's
    // presenter gets the app component's shared manager.
    Provider<AppDataManager> dataManagerProvider = builder.appComponent::dataManager;
    // Each injector pairs a fragment with its presenter factory, which also receives that
    // presenter's members injector. FollowersFragment is paired with FollowersListPresenter.
    this.followingFragmentMembersInjector = FollowingFragmentMembersInjector.create(FollowingPresenter_Factory.create(
        FollowingPresenter_MembersInjector.create(), viewProvider, dataManagerProvider));
    this.followersFragmentMembersInjector = FollowersFragment_MembersInjector.create(FollowersListPresenter_Factory.create(
        FollowersListPresenter_MembersInjector.create(), viewProvider, dataManagerProvider));
    this.likesFragmentMembersInjector = LikesFragmentMembersInjector.create(LikesPresenter_Factory.create(
        LikesPresenter_MembersInjector.create(), viewProvider, dataManagerProvider));
    this.postsFragmentMembersInjector = PostsFragment_MembersInjector.create(PostsPresenter_Factory.create(
        PostsPresenter_MembersInjector.create(), viewProvider, dataManagerProvider));
    // The settings presenter is wired like the list presenters, over the same view provider and
    // data manager.
    this.settingsFragmentMembersInjector = SettingsFragment_MembersInjector.create(SettingsPresenter_Factory.create(
        SettingsPresenter_MembersInjector.create(), viewProvider, dataManagerProvider));
  }

  @Override
  public void inject(FollowingFragment fragment) {
    // Because the view comes from the Builder's FragmentModule, the component should be built with
    // this fragment's module before this call.
    followingFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FollowersFragment fragment) {
    followersFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(LikesFragment fragment) {
    likesFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(PostsFragment fragment) {
    postsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SettingsFragment fragment) {
    settingsFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    /**
     * Private, so a Builder is only made through builder().
     */
    private Builder() {
    }

    /**
     * Both the module and the app component are required; a missing one throws
     * IllegalStateException naming the class.
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponentBuilder(this);
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      // checkNotNull throws on null here, so a null module fails at the setter instead of later at
      // injection.
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
