/*
 * Dagger factory for HomePresenter: get() pulls a DataManager from the provider, constructs a new
 * HomePresenter with it and then runs the members injector on it before returning. Because the
 * constructor reads the stored user, each get() captures whatever user is saved at that moment.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.retrofit.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public HomePresenter_Factory(MembersInjector<HomePresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    // Assertions check the arguments only when assertions are enabled; with them off, a null
    // provider fails on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public HomePresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new HomePresenter(dataManagerProvider.get()));
  }

  public static Factory<HomePresenter> create(MembersInjector<HomePresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new HomePresenter_Factory(membersInjector, dataManagerProvider);
  }
}
