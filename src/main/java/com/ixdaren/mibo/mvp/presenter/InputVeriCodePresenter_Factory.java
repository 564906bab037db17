/*
 * Dagger factory for InputVeriCodePresenter: each get() draws a DataManager from its provider,
 * passes it to the constructor and runs the members injector on the new instance before returning
 * it. No instance is cached, so every call gives a separate presenter.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.retrofit.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InputVeriCodePresenter_Factory implements Factory<InputVeriCodePresenter> {
  private final MembersInjector<InputVeriCodePresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public InputVeriCodePresenter_Factory(MembersInjector<InputVeriCodePresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    // Java assertions, active only when enabled; without them a null provider surfaces as an
    // exception inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public InputVeriCodePresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new InputVeriCodePresenter(dataManagerProvider.get()));
  }

  public static Factory<InputVeriCodePresenter> create(
      MembersInjector<InputVeriCodePresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new InputVeriCodePresenter_Factory(membersInjector, dataManagerProvider);
  }
}
