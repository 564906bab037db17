/*
 * Fills RankingFragment's injected fields for Dagger: it holds one provider per field, and
 * injectMembers takes a value from each and stores it in the fragment's presenter and
 * apiGlobalUtil.
 */
package com.ixdaren.mibo.ui.fragment;

import com.ixdaren.mibo.mvp.presenter.RankingPresenter;
import com.ixdaren.mibo.util.ApiGlobalUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RankingFragment_MembersInjector
    implements MembersInjector<RankingFragment> {
  private final Provider<RankingPresenter> presenterProvider;
  private final Provider<ApiGlobalUtil> apiGlobalUtilProvider;

  public RankingFragment_MembersInjector(
      Provider<RankingPresenter> presenterProvider,
      Provider<ApiGlobalUtil> apiGlobalUtilProvider) {
    // These asserts run only when the JVM enables assertions; otherwise a null provider fails
    // later, at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert apiGlobalUtilProvider != null;
    this.apiGlobalUtilProvider = apiGlobalUtilProvider;
  }

  public static MembersInjector<RankingFragment> create(
      Provider<RankingPresenter> presenterProvider,
      Provider<ApiGlobalUtil> apiGlobalUtilProvider) {
    return new RankingFragment_MembersInjector(presenterProvider, apiGlobalUtilProvider);
  }

  @Override
  public void injectMembers(RankingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned directly, which is why they are package-visible in RankingFragment
    // rather than private.
    instance.presenter = presenterProvider.get();
    instance.apiGlobalUtil = apiGlobalUtilProvider.get();
  }
}
