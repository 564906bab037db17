/*
 * Builds PublishLivingPresenter instances for Dagger. Each get call constructs a new presenter
 * from the DataManager the provider supplies, runs the members injector on it, and returns it.
 * create is the static entry that wires both dependencies into a factory.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.retrofit.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PublishLivingPresenter_Factory
    implements Factory<PublishLivingPresenter> {

  private final MembersInjector<PublishLivingPresenter> membersInjector;
  private final Provider<DataManager> dataManagerProvider;

  @Override
  public PublishLivingPresenter get() {
    return newInstance();
  }

  public PublishLivingPresenter_Factory(
      MembersInjector<PublishLivingPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    // These null checks run only when Java assertions are enabled; otherwise null dependencies are
    // stored as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public PublishLivingPresenter newInstance() {
    return MembersInjectors.injectMembers(membersInjector,
        new PublishLivingPresenter(dataManagerProvider.get()));
  }

  public static Factory<PublishLivingPresenter> create(
      MembersInjector<PublishLivingPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new PublishLivingPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
