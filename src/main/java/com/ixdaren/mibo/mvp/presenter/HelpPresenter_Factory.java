/*
 * Dagger factory for HelpPresenter: each get() takes a DataManager from its provider, builds a new
 * HelpPresenter with it, then runs the members injector on that instance before returning it.
 * Every call therefore yields a fresh presenter, and create() is only a static way to build the
 * factory.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.retrofit.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HelpPresenter_Factory implements Factory<HelpPresenter> {
  private final MembersInjector<HelpPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public HelpPresenter_Factory(MembersInjector<HelpPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    // These null checks are Java assertions, so they run only when assertions are enabled;
    // otherwise a null provider fails later, when get() dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public HelpPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new HelpPresenter(dataManagerProvider.get()));
  }

  public static Factory<HelpPresenter> create(MembersInjector<HelpPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new HelpPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
