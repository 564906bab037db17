/*
 * Dagger factory for FeedbackPresenter. get() builds the presenter with the provided DataManager,
 * then applies the members injector before returning it.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.retrofit.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  private final MembersInjector<FeedbackPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public FeedbackPresenter_Factory(MembersInjector<FeedbackPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    // Only checked when JVM assertions are on; otherwise a null argument fails later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public FeedbackPresenter get() {
    // Produces a new presenter each time it is called.
    return MembersInjectors.injectMembers(membersInjector, new FeedbackPresenter(dataManagerProvider.get()));
  }

  public static Factory<FeedbackPresenter> create(MembersInjector<FeedbackPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    return new FeedbackPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
