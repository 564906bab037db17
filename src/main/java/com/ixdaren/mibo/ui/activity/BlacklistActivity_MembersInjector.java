/*
 * Fills the presenter and apiUtil fields of a BlacklistActivity from Dagger providers. create
 * builds the injector from the two providers, and injectMembers assigns the fields each time it is
 * called.
 */
package com.ixdaren.mibo.ui.activity;

import com.ixdaren.mibo.mvp.presenter.BlacklistPresenter;
import com.ixdaren.mibo.util.ApiGlobalUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlacklistActivity_MembersInjector implements MembersInjector<BlacklistActivity> {
  private final Provider<BlacklistPresenter> presenterProvider;

  private final Provider<ApiGlobalUtil> apiUtilProvider;

  public BlacklistActivity_MembersInjector(
      Provider<BlacklistPresenter> presenterProvider, Provider<ApiGlobalUtil> apiUtilProvider) {
    // These assertions only run when the JVM has assertions enabled; otherwise a null provider
    // shows up later, in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert apiUtilProvider != null;
    this.apiUtilProvider = apiUtilProvider;
  }

  public static MembersInjector<BlacklistActivity> create(
      Provider<BlacklistPresenter> presenterProvider, Provider<ApiGlobalUtil> apiUtilProvider) {
    return new BlacklistActivity_MembersInjector(presenterProvider, apiUtilProvider);
  }

  @Override
  public void injectMembers(BlacklistActivity instance) {
    // A null activity fails fast with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether instances are shared depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
    instance.apiUtil = apiUtilProvider.get();
  }
}
