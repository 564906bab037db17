/*
 * Dagger factory for FindPswVeriCodePresenter. get() constructs the presenter around a DataManager
 * from the provider, then injects its members through the members injector.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.retrofit.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FindPswVeriCodePresenter_Factory implements Factory<FindPswVeriCodePresenter> {
  private final MembersInjector<FindPswVeriCodePresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public FindPswVeriCodePresenter_Factory(MembersInjector<FindPswVeriCodePresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    // These asserts are skipped unless JVM assertions are enabled, so a null argument can pass
    // here and only fail inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public FindPswVeriCodePresenter get() {
    // Every call creates and injects a new presenter.
    return MembersInjectors.injectMembers(membersInjector, new FindPswVeriCodePresenter(dataManagerProvider.get()));
  }

  public static Factory<FindPswVeriCodePresenter> create(MembersInjector<FindPswVeriCodePresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    return new FindPswVeriCodePresenter_Factory(membersInjector, dataManagerProvider);
  }
}
