package com.fenretro.instacleaner.base;

/**
 * Injects presenterComponent from the provider. Only a() rejects a null instance; the static
 * variant has no null check.
 */
public final class BaseActivity_MembersInjector<P extends Presenter, PI extends BasePresenter>
    implements a.a_2<BaseActivity<P, PI>> {
  private javax.a.a_2<PI> presenterComponentProvider;

  @Override
  public void a(BaseActivity<P, PI> instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenterComponent = presenterComponentProvider.b();
  }

  public static <P extends Presenter, PI extends BasePresenter> void injectPresenterComponent(
      BaseActivity<P, PI> instance, javax.a.a_2<PI> presenterComponentProvider) {
    instance.presenterComponent = presenterComponentProvider.b();
  }
}
