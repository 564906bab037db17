/*
 * Dagger members injector for RankingListActivity. create wraps a Provider<ApiGlobalUtil>.
 * injectMembers throws NullPointerException for a null activity and otherwise sets the activity's
 * apiGlobalUtil field from provider.get(). The assert on a null provider only runs when assertions
 * are enabled.
 */
package com.ixdaren.mibo.ui.activity;

import com.ixdaren.mibo.util.ApiGlobalUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RankingListActivity_MembersInjector implements MembersInjector<RankingListActivity> {
  private final Provider<ApiGlobalUtil> apiGlobalUtilProvider;

  public RankingListActivity_MembersInjector(Provider<ApiGlobalUtil> apiGlobalUtilProvider) {  
    assert apiGlobalUtilProvider != null;
    this.apiGlobalUtilProvider = apiGlobalUtilProvider;
  }

  public static MembersInjector<RankingListActivity> create(
      Provider<ApiGlobalUtil> apiGlobalUtilProvider) {  
    return new RankingListActivity_MembersInjector(apiGlobalUtilProvider);
  }

  @Override
  public void injectMembers(RankingListActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiGlobalUtil = apiGlobalUtilProvider.get();
  }
}
