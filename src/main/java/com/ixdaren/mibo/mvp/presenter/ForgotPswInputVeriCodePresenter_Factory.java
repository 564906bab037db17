/*
 * Dagger factory that builds ForgotPswInputVeriCodePresenter instances. Each get call takes a
 * DataManager from its provider and constructs a new presenter with it. It then runs the members
 * injector on that presenter before returning it.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.retrofit.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ForgotPswInputVeriCodePresenter_Factory implements Factory<ForgotPswInputVeriCodePresenter> {
  private final MembersInjector<ForgotPswInputVeriCodePresenter> membersInjector;
  private final Provider<DataManager> dataManagerProvider;

  public ForgotPswInputVeriCodePresenter_Factory(
      MembersInjector<ForgotPswInputVeriCodePresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is stored
    // and shows up as a NullPointerException at the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ForgotPswInputVeriCodePresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new ForgotPswInputVeriCodePresenter(dataManagerProvider.get()));
  }

  public static Factory<ForgotPswInputVeriCodePresenter> create(
      MembersInjector<ForgotPswInputVeriCodePresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new ForgotPswInputVeriCodePresenter_Factory(membersInjector, dataManagerProvider);
  }
}
