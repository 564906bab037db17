/*
 * Dagger factory for EditUserInfoPresenter. get() builds the presenter with a DataManager taken
 * from the provider, then runs the members injector on it before returning it.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.retrofit.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EditUserInfoPresenter_Factory implements Factory<EditUserInfoPresenter> {
  private final MembersInjector<EditUserInfoPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public EditUserInfoPresenter_Factory(MembersInjector<EditUserInfoPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    // The asserts only run when JVM assertions are enabled. Otherwise null arguments are accepted
    // here and fail later, in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public EditUserInfoPresenter get() {
    // A new presenter is built on every call; this factory caches nothing.
    return MembersInjectors.injectMembers(membersInjector, new EditUserInfoPresenter(dataManagerProvider.get()));
  }

  public static Factory<EditUserInfoPresenter> create(MembersInjector<EditUserInfoPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    return new EditUserInfoPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
