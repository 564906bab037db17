/*
 * Produces a new RechargeCoinPresenter on every get call for Dagger, passing the provider's
 * DataManager to the constructor and then applying the members injector to the result.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.retrofit.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RechargeCoinPresenter_Factory
    implements Factory<RechargeCoinPresenter> {

  private final MembersInjector<RechargeCoinPresenter> membersInjector;
  private final Provider<DataManager> dataManagerProvider;

  @Override
  public RechargeCoinPresenter get() {
    return newInstance();
  }

  public RechargeCoinPresenter_Factory(
      MembersInjector<RechargeCoinPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public RechargeCoinPresenter newInstance() {
    // The provider is asked again on every call, so whether presenters share one DataManager
    // depends on how the provider is scoped.
    return MembersInjectors.injectMembers(membersInjector,
        new RechargeCoinPresenter(dataManagerProvider.get()));
  }

  /**
   * Callers use this static method instead of the constructor to get a factory bound to these two
   * dependencies.
   */
  public static Factory<RechargeCoinPresenter> create(
      MembersInjector<RechargeCoinPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new RechargeCoinPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
