/*
 * Creates ModifyPresenter for dependency injection. Every get() builds a new instance from the
 * provided DataManager and then applies the members injector. The null checks are asserts, so they
 * run only when assertions are enabled.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.retrofit.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ModifyPresenter_Factory implements Factory<ModifyPresenter> {
  private final MembersInjector<ModifyPresenter> membersInjector;
  private final Provider<DataManager> dataManagerProvider;

  @Override
  public ModifyPresenter get() {
    return newPresenter();
  }

  public ModifyPresenter_Factory(
      MembersInjector<ModifyPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public ModifyPresenter newPresenter() {
    // The injector runs after construction, so injected fields are not yet set inside the
    // ModifyPresenter constructor.
    return MembersInjectors.injectMembers(
        membersInjector, new ModifyPresenter(dataManagerProvider.get()));
  }

  public static Factory<ModifyPresenter> create(
      MembersInjector<ModifyPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new ModifyPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
