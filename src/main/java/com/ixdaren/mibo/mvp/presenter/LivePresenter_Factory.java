/*
 * Dagger factory for LivePresenter: get() takes a DataManager from the provider, builds a new
 * LivePresenter with it and runs the members injector on that instance. Each call returns a new
 * presenter holding the user stored at that moment.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.retrofit.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LivePresenter_Factory implements Factory<LivePresenter> {
  private final MembersInjector<LivePresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public LivePresenter_Factory(MembersInjector<LivePresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    // Assertions, so these checks apply only when assertions are enabled; otherwise a null
    // provider fails on get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public LivePresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new LivePresenter(dataManagerProvider.get()));
  }

  public static Factory<LivePresenter> create(MembersInjector<LivePresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new LivePresenter_Factory(membersInjector, dataManagerProvider);
  }
}
