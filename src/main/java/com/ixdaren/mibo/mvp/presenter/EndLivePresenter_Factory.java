/*
 * Dagger factory for EndLivePresenter. get() constructs the presenter from the provided
 * DataManager, then applies the members injector to it.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.retrofit.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EndLivePresenter_Factory implements Factory<EndLivePresenter> {
  private final MembersInjector<EndLivePresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public EndLivePresenter_Factory(MembersInjector<EndLivePresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    // These null checks depend on JVM assertions being enabled; without them, a null provider
    // surfaces only when get() runs.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public EndLivePresenter get() {
    // Each call yields a separate presenter instance.
    return MembersInjectors.injectMembers(membersInjector, new EndLivePresenter(dataManagerProvider.get()));
  }

  public static Factory<EndLivePresenter> create(MembersInjector<EndLivePresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    return new EndLivePresenter_Factory(membersInjector, dataManagerProvider);
  }
}
