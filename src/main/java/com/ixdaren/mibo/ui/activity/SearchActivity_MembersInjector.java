/*
 * Fills the two injected fields of a SearchActivity, the presenter and ApiGlobalUtil, from the
 * providers it was built with. Each injectMembers call takes a value from each provider's get(),
 * so whether activities share instances depends on those providers. SearchActivity calls
 * presenter.attachView right after its component's inject call, so presenter must be set by that
 * point.
 */
package com.ixdaren.mibo.ui.activity;

import com.ixdaren.mibo.mvp.presenter.SearchPresenter;
import com.ixdaren.mibo.util.ApiGlobalUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<SearchPresenter> presenterProvider;
  private final Provider<ApiGlobalUtil> apiGlobalUtilProvider;

  public SearchActivity_MembersInjector(
    Provider<SearchPresenter> presenterProvider, Provider<ApiGlobalUtil> apiGlobalUtilProvider) {
    // Null providers are caught here only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert apiGlobalUtilProvider != null;
    this.apiGlobalUtilProvider = apiGlobalUtilProvider;
  }

  public static MembersInjector<SearchActivity> create(
    Provider<SearchPresenter> presenterProvider, Provider<ApiGlobalUtil> apiGlobalUtilProvider) {
    return new SearchActivity_MembersInjector(presenterProvider, apiGlobalUtilProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // Rejects a null activity before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.apiGlobalUtil = apiGlobalUtilProvider.get();
  }
}
