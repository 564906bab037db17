/*
 * Supplies PublishPrevuePresenter instances to Dagger. Every get delegates to newInstance, which
 * asks the provider for a DataManager and passes it to the constructor. The members injector then
 * fills in any injected members of the new object before it is returned.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.retrofit.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PublishPrevuePresenter_Factory
    implements Factory<PublishPrevuePresenter> {

  private final MembersInjector<PublishPrevuePresenter> membersInjector;
  private final Provider<DataManager> dataManagerProvider;

  @Override
  public PublishPrevuePresenter get() {
    return newInstance();
  }

  public PublishPrevuePresenter_Factory(
      MembersInjector<PublishPrevuePresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Constructor injection comes first and member injection second, so member injection runs on a
   * presenter that already holds its DataManager.
   */
  public PublishPrevuePresenter newInstance() {
    return MembersInjectors.injectMembers(membersInjector,
        new PublishPrevuePresenter(dataManagerProvider.get()));
  }

  public static Factory<PublishPrevuePresenter> create(
      MembersInjector<PublishPrevuePresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new PublishPrevuePresenter_Factory(membersInjector, dataManagerProvider);
  }
}
