/*
 * Dagger factory for FinishRegPresenter. get() builds the presenter from a provided DataManager
 * and then applies the members injector to it.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.retrofit.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FinishRegPresenter_Factory implements Factory<FinishRegPresenter> {
  private final MembersInjector<FinishRegPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public FinishRegPresenter_Factory(MembersInjector<FinishRegPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    // These asserts take effect only with JVM assertions enabled; otherwise nulls are stored as
    // given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public FinishRegPresenter get() {
    // Each call returns a newly constructed presenter.
    return MembersInjectors.injectMembers(membersInjector, new FinishRegPresenter(dataManagerProvider.get()));
  }

  public static Factory<FinishRegPresenter> create(MembersInjector<FinishRegPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    return new FinishRegPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
