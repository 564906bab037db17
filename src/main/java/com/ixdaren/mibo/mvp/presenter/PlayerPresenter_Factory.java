/*
 * Makes new PlayerPresenter instances for injection: get() and createPresenter() each take a
 * DataManager from the provider, run the constructor, which also reads the stored user from
 * preferences, and then apply the members injector.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.retrofit.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class PlayerPresenter_Factory implements Factory<PlayerPresenter> {
  private final MembersInjector<PlayerPresenter> membersInjector;
  private final Provider<DataManager> dataManagerProvider;
  public PlayerPresenter_Factory(MembersInjector<PlayerPresenter> membersInjector, 
      Provider<DataManager> dataManagerProvider) {  
    // Only enforced with assertions enabled; without them a null provider is stored and fails when
    // get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }  
  @Override
  public PlayerPresenter get() {  
    return MembersInjectors.injectMembers(
        membersInjector, new PlayerPresenter(dataManagerProvider.get()));
  }
  @SuppressWarnings("unchecked")
  public PlayerPresenter createPresenter() {
    return MembersInjectors.injectMembers(
        membersInjector, new PlayerPresenter(dataManagerProvider.get()));
  }
  /**
   * Static wrapper that returns the factory through its Factory interface.
   */
  public static Factory<PlayerPresenter> create(
      MembersInjector<PlayerPresenter> membersInjector, 
      Provider<DataManager> dataManagerProvider) {    return new PlayerPresenter_Factory(
        membersInjector, dataManagerProvider);
  }
  
}
