/*
 * Dagger factory for ForgotPswPresenter. get obtains a DataManager from the provider, passes it to
 * the constructor, and applies the members injector to the new presenter, so every call returns a
 * separate instance.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.retrofit.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ForgotPswPresenter_Factory implements Factory<ForgotPswPresenter> {
  private final MembersInjector<ForgotPswPresenter> membersInjector;
  private final Provider<DataManager> dataManagerProvider;

  public ForgotPswPresenter_Factory(
      MembersInjector<ForgotPswPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ForgotPswPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new ForgotPswPresenter(dataManagerProvider.get()));
  }

  /**
   * Static entry point that wires the two dependencies into a new factory. It builds no presenter
   * itself.
   */
  public static Factory<ForgotPswPresenter> create(
      MembersInjector<ForgotPswPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new ForgotPswPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
