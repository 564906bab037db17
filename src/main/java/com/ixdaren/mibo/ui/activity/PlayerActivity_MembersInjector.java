/*
 * Dagger member injector for PlayerActivity: it holds providers for PlayerPresenter and
 * AlivcPlayerHelper and, in injectMembers, assigns one value from each to the activity's presenter
 * and playerHelper fields. PlayerActivity calls attachView on the presenter right after its
 * component's inject call, so both fields must be set by then.
 */
package com.ixdaren.mibo.ui.activity;

import com.ixdaren.mibo.mvp.presenter.PlayerPresenter;
import com.ixdaren.mibo.thirdparty.alivclive.AlivcPlayerHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerActivity_MembersInjector implements MembersInjector<PlayerActivity> {
  private final Provider<PlayerPresenter> presenterProvider;
  private final Provider<AlivcPlayerHelper> playerHelperProvider;

  /**
   * The asserts only run when assertions are enabled; otherwise null providers are accepted here
   * and fail later in injectMembers.
   */
  public PlayerActivity_MembersInjector(
      Provider<PlayerPresenter> presenterProvider,
      Provider<AlivcPlayerHelper> playerHelperProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert playerHelperProvider != null;
    this.playerHelperProvider = playerHelperProvider;
  }

  public static MembersInjector<PlayerActivity> create(
      Provider<PlayerPresenter> presenterProvider,
      Provider<AlivcPlayerHelper> playerHelperProvider) {
    return new PlayerActivity_MembersInjector(presenterProvider, playerHelperProvider);
  }

  @Override
  public void injectMembers(PlayerActivity instance) {
    // A null activity throws before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.playerHelper = playerHelperProvider.get();
  }
}
