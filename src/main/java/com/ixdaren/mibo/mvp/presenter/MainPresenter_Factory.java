/*
 * Builds MainPresenter for dependency injection. Each get() constructs a new presenter around the
 * DataManager from the provider and then runs the members injector on it. The asserts check the
 * constructor arguments only when the JVM runs with assertions enabled.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.retrofit.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> membersInjector;
  private final Provider<DataManager> dataManagerProvider;

  @Override
  public MainPresenter get() {
    return newPresenter();
  }

  public MainPresenter_Factory(
      MembersInjector<MainPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public MainPresenter newPresenter() {
    // A fresh presenter per call; nothing is cached here, so two get() calls yield two separate
    // page counters.
    return MembersInjectors.injectMembers(membersInjector, new MainPresenter(dataManagerProvider.get()));
  }

  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    return new MainPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
