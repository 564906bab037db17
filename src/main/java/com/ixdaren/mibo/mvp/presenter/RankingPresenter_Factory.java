/*
 * Dagger factory for RankingPresenter. get and newInstance both return a newly built presenter,
 * never a cached one, constructed with the provider's DataManager and completed by the members
 * injector. create wraps the two dependencies in a new factory.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.retrofit.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RankingPresenter_Factory
    implements Factory<RankingPresenter> {

  private final MembersInjector<RankingPresenter> membersInjector;
  private final Provider<DataManager> dataManagerProvider;

  @Override
  public RankingPresenter get() {
    return newInstance();
  }

  public RankingPresenter_Factory(
      MembersInjector<RankingPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    // These asserts reject null dependencies only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public RankingPresenter newInstance() {
    return MembersInjectors.injectMembers(membersInjector,
        new RankingPresenter(dataManagerProvider.get()));
  }

  public static Factory<RankingPresenter> create(
      MembersInjector<RankingPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new RankingPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
