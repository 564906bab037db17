/*
 * Lets Dagger build RecordPresenter. Each get creates a new presenter, so its paging starts at
 * page one; it is constructed with the provider's DataManager and then member-injected.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.retrofit.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RecordPresenter_Factory
    implements Factory<RecordPresenter> {

  private final MembersInjector<RecordPresenter> membersInjector;
  private final Provider<DataManager> dataManagerProvider;

  @Override
  public RecordPresenter get() {
    return newInstance();
  }

  public RecordPresenter_Factory(
      MembersInjector<RecordPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    // Checked only with assertions enabled; otherwise a null provider fails on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public RecordPresenter newInstance() {
    return MembersInjectors.injectMembers(membersInjector,
        new RecordPresenter(dataManagerProvider.get()));
  }

  /**
   * Returns the factory typed as the Factory interface, so callers depend only on get.
   */
  public static Factory<RecordPresenter> create(
      MembersInjector<RecordPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new RecordPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
