package com.fenretro.instacleaner.base;

/**
 * Injects presenterComponent from the provider. Only injectMembers rejects a null instance; the
 * static variant has no null check.
 */
public final class BaseActivity_MembersInjector<P extends Presenter, PI extends BasePresenter>
    implements dagger.MembersInjector<BaseActivity<P, PI>> {
  private javax.inject.Provider<PI> presenterComponentProvider;

  @Override
  public void injectMembers(BaseActivity<P, PI> instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenterComponent = presenterComponentProvider.get();
  }

  public static <P extends Presenter, PI extends BasePresenter> void injectPresenterComponent(
      BaseActivity<P, PI> instance, javax.inject.Provider<PI> presenterComponentProvider) {
    instance.presenterComponent = presenterComponentProvider.get();
  }
}
