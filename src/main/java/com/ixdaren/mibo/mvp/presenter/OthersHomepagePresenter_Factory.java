/*
 * Supplies new OthersHomepagePresenter instances to the injector: get() and createPresenter() each
 * take a DataManager from the provider, call the constructor and then apply the members injector.
 * Nothing is cached, so each call yields a new presenter.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.retrofit.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class OthersHomepagePresenter_Factory implements Factory<OthersHomepagePresenter> {
  private final MembersInjector<OthersHomepagePresenter> membersInjector;
  private final Provider<DataManager> dataManagerProvider;
  public OthersHomepagePresenter_Factory(MembersInjector<OthersHomepagePresenter> membersInjector, 
      Provider<DataManager> dataManagerProvider) {  
    // Checked only with assertions enabled; without them a null provider is stored and only fails
    // later, when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }  
  @Override
  public OthersHomepagePresenter get() {  
    return MembersInjectors.injectMembers(
        membersInjector, new OthersHomepagePresenter(dataManagerProvider.get()));
  }
  @SuppressWarnings("unchecked")
  public OthersHomepagePresenter createPresenter() {
    return MembersInjectors.injectMembers(
        membersInjector, new OthersHomepagePresenter(dataManagerProvider.get()));
  }
  /**
   * Static wrapper over the constructor that returns the factory under its Factory interface.
   */
  public static Factory<OthersHomepagePresenter> create(
      MembersInjector<OthersHomepagePresenter> membersInjector, 
      Provider<DataManager> dataManagerProvider) {    return new OthersHomepagePresenter_Factory(
        membersInjector, dataManagerProvider);
  }
  
}
