/*
 * Builds PhonePresenter instances for injection, taking a DataManager from its provider for each
 * new presenter and then applying the members injector. get() and createPresenter() do the same
 * work and cache nothing.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.retrofit.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class PhonePresenter_Factory implements Factory<PhonePresenter> {
  private final MembersInjector<PhonePresenter> membersInjector;
  private final Provider<DataManager> dataManagerProvider;
  public PhonePresenter_Factory(MembersInjector<PhonePresenter> membersInjector, 
      Provider<DataManager> dataManagerProvider) {  
    // These asserts fire only when assertions are enabled; otherwise nulls are accepted here.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }  
  @Override
  public PhonePresenter get() {  
    return MembersInjectors.injectMembers(
        membersInjector, new PhonePresenter(dataManagerProvider.get()));
  }
  @SuppressWarnings("unchecked")
  public PhonePresenter createPresenter() {
    return MembersInjectors.injectMembers(
        membersInjector, new PhonePresenter(dataManagerProvider.get()));
  }
  /**
   * Static wrapper returning a new factory over the given injector and provider.
   */
  public static Factory<PhonePresenter> create(
      MembersInjector<PhonePresenter> membersInjector, 
      Provider<DataManager> dataManagerProvider) {    return new PhonePresenter_Factory(
        membersInjector, dataManagerProvider);
  }
  
}
