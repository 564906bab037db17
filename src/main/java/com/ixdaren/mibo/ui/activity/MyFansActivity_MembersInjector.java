/*
 * Fills the presenter and apiGlobalUtil fields of MyFansActivity from two providers. Each
 * injectMembers call takes a new get() from each provider, so whether instances are shared depends
 * on how those providers are scoped. The asserts check for null providers only when assertions are
 * enabled.
 */
package com.ixdaren.mibo.ui.activity;

import com.ixdaren.mibo.mvp.presenter.MyFansPresenter;
import com.ixdaren.mibo.util.ApiGlobalUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFansActivity_MembersInjector implements MembersInjector<MyFansActivity> {
  private final Provider<MyFansPresenter> presenterProvider;

  private final Provider<ApiGlobalUtil> apiGlobalUtilProvider;

  public MyFansActivity_MembersInjector(
      Provider<MyFansPresenter> presenterProvider,
      Provider<ApiGlobalUtil> apiGlobalUtilProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert apiGlobalUtilProvider != null;
    this.apiGlobalUtilProvider = apiGlobalUtilProvider;
  }

  public static MembersInjector<MyFansActivity> create(
      Provider<MyFansPresenter> presenterProvider,
      Provider<ApiGlobalUtil> apiGlobalUtilProvider) {
    return new MyFansActivity_MembersInjector(presenterProvider, apiGlobalUtilProvider);
  }

  @Override
  public void injectMembers(MyFansActivity instance) {
    // A null activity fails at once rather than at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.apiGlobalUtil = apiGlobalUtilProvider.get();
  }
}
