/*
 * Dagger factory for ExchangeCoinPresenter. get() creates the presenter with a DataManager from
 * the provider and then runs the members injector on the new instance.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.retrofit.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ExchangeCoinPresenter_Factory implements Factory<ExchangeCoinPresenter> {
  private final MembersInjector<ExchangeCoinPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public ExchangeCoinPresenter_Factory(MembersInjector<ExchangeCoinPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    // Asserts only take effect with assertions enabled; otherwise nulls pass through until get()
    // dereferences them.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ExchangeCoinPresenter get() {
    // Nothing is cached, so every get() returns a fresh presenter.
    return MembersInjectors.injectMembers(membersInjector, new ExchangeCoinPresenter(dataManagerProvider.get()));
  }

  public static Factory<ExchangeCoinPresenter> create(MembersInjector<ExchangeCoinPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    return new ExchangeCoinPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
