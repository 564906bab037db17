/*
 * Dagger factory for LiveFmPresenter that, on every get(), reads one value from each of three
 * providers, DataManager, GreenDaoHelper and Context, passes them to the constructor in that
 * order, and then runs the members injector on the new instance. Whether those providers hand back
 * shared or fresh objects is decided by whoever supplies them, not here.
 */
package com.ixdaren.mibo.mvp.presenter;

import android.content.Context;

import com.ixdaren.mibo.retrofit.DataManager;
import com.ixdaren.mibo.thirdparty.greedao.GreenDaoHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LiveFmPresenter_Factory implements Factory<LiveFmPresenter> {
  private final MembersInjector<LiveFmPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<GreenDaoHelper> greenDaoHelperProvider;

  private final Provider<Context> contextProvider;

  public LiveFmPresenter_Factory(MembersInjector<LiveFmPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<GreenDaoHelper> greenDaoHelperProvider,
      Provider<Context> contextProvider) {
    // Each assertion guards an argument only when assertions are enabled; with them off, a null
    // provider fails when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert greenDaoHelperProvider != null;
    this.greenDaoHelperProvider = greenDaoHelperProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public LiveFmPresenter get() {
    // Constructor argument order must match the LiveFmPresenter constructor: DataManager, then
    // GreenDaoHelper, then Context.
    return MembersInjectors.injectMembers(
        membersInjector,
        new LiveFmPresenter(
            dataManagerProvider.get(), greenDaoHelperProvider.get(), contextProvider.get()));
  }

  public static Factory<LiveFmPresenter> create(MembersInjector<LiveFmPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<GreenDaoHelper> greenDaoHelperProvider,
      Provider<Context> contextProvider) {
    return new LiveFmPresenter_Factory(
        membersInjector, dataManagerProvider, greenDaoHelperProvider, contextProvider);
  }
}
