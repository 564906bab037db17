/*
 * Creates QQSharePresenter objects for Dagger: each get call builds a new presenter from the
 * provider's DataManager and passes it through the members injector.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.retrofit.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class QQSharePresenter_Factory
    implements Factory<QQSharePresenter> {

  private final MembersInjector<QQSharePresenter> membersInjector;
  private final Provider<DataManager> dataManagerProvider;

  @Override
  public QQSharePresenter get() {
    return newInstance();
  }

  public QQSharePresenter_Factory(
      MembersInjector<QQSharePresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    // Both dependencies are checked only when assertions are enabled at runtime. Without them, a
    // null provider fails only once get calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public QQSharePresenter newInstance() {
    return MembersInjectors.injectMembers(membersInjector,
        new QQSharePresenter(dataManagerProvider.get()));
  }

  public static Factory<QQSharePresenter> create(
      MembersInjector<QQSharePresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new QQSharePresenter_Factory(membersInjector, dataManagerProvider);
  }
}
