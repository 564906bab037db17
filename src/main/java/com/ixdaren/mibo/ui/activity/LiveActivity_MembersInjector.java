/*
 * Fills LiveActivity's presenter and liveHelper fields from two providers; create is only a static
 * way to call the constructor. injectMembers rejects a null activity, then calls each provider's
 * get() once and assigns the result directly to the package-private fields.
 */
package com.ixdaren.mibo.ui.activity;

import com.ixdaren.mibo.mvp.presenter.LivePresenter;
import com.ixdaren.mibo.thirdparty.alivclive.AlivcLiveHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveActivity_MembersInjector
    implements MembersInjector<LiveActivity> {
  private final Provider<LivePresenter> presenterProvider;

  private final Provider<AlivcLiveHelper> liveHelperProvider;

  public LiveActivity_MembersInjector(
      Provider<LivePresenter> presenterProvider,
      Provider<AlivcLiveHelper> liveHelperProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider shows up as a
    // NullPointerException in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert liveHelperProvider != null;
    this.liveHelperProvider = liveHelperProvider;
  }

  @Override
  public void injectMembers(LiveActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.liveHelper = liveHelperProvider.get();
  }

  public static MembersInjector<LiveActivity> create(
      Provider<LivePresenter> presenterProvider,
      Provider<AlivcLiveHelper> liveHelperProvider) {
    return new LiveActivity_MembersInjector(
        presenterProvider, liveHelperProvider);
  }
}
