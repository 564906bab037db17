/*
 * Dagger factory for FinishFindPswPresenter. get() constructs the presenter with a DataManager
 * from the provider, then runs the members injector over it.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.retrofit.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FinishFindPswPresenter_Factory implements Factory<FinishFindPswPresenter> {
  private final MembersInjector<FinishFindPswPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public FinishFindPswPresenter_Factory(MembersInjector<FinishFindPswPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    // The asserts guard against null arguments only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public FinishFindPswPresenter get() {
    // No instance is reused; each get() returns a newly built presenter.
    return MembersInjectors.injectMembers(membersInjector, new FinishFindPswPresenter(dataManagerProvider.get()));
  }

  public static Factory<FinishFindPswPresenter> create(MembersInjector<FinishFindPswPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    return new FinishFindPswPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
