/*
 * Fills ChatActivity's three @Inject fields, presenter, greenDaoHelper and apiGlobalUtil, each
 * from its own Provider, which is why those fields are not private.
 */
package com.ixdaren.mibo.ui.activity;

import com.ixdaren.mibo.mvp.presenter.ChatPresenter;
import com.ixdaren.mibo.thirdparty.greedao.GreenDaoHelper;
import com.ixdaren.mibo.util.ApiGlobalUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
  private final Provider<ChatPresenter> presenterProvider;

  private final Provider<GreenDaoHelper> greenDaoHelperProvider;

  private final Provider<ApiGlobalUtil> apiGlobalUtilProvider;

  public ChatActivity_MembersInjector(
      Provider<ChatPresenter> presenterProvider,
      Provider<GreenDaoHelper> greenDaoHelperProvider,
      Provider<ApiGlobalUtil> apiGlobalUtilProvider) {
    // Each provider must be non-null; these asserts check that only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert greenDaoHelperProvider != null;
    this.greenDaoHelperProvider = greenDaoHelperProvider;
    assert apiGlobalUtilProvider != null;
    this.apiGlobalUtilProvider = apiGlobalUtilProvider;
  }

  /**
   * Static factory that only forwards the three providers to the constructor.
   */
  public static MembersInjector<ChatActivity> create(
      Provider<ChatPresenter> presenterProvider,
      Provider<GreenDaoHelper> greenDaoHelperProvider,
      Provider<ApiGlobalUtil> apiGlobalUtilProvider) {
    return new ChatActivity_MembersInjector(
        presenterProvider, greenDaoHelperProvider, apiGlobalUtilProvider);
  }

  @Override
  public void injectMembers(ChatActivity instance) {
    // A null activity fails fast; otherwise each field gets a value from its provider's get, in
    // the order presenter, greenDaoHelper, apiGlobalUtil.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.greenDaoHelper = greenDaoHelperProvider.get();
    instance.apiGlobalUtil = apiGlobalUtilProvider.get();
  }
}
