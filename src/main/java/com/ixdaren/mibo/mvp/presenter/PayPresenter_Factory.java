/*
 * Creates PayPresenter instances for injection: each get() or createPresenter() call builds a new
 * presenter from the DataManager provider and then runs the members injector on it. The static
 * create method wraps the constructor.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.retrofit.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class PayPresenter_Factory implements Factory<PayPresenter> {
  private final MembersInjector<PayPresenter> membersInjector;
  private final Provider<DataManager> dataManagerProvider;
  public PayPresenter_Factory(MembersInjector<PayPresenter> membersInjector, 
      Provider<DataManager> dataManagerProvider) {  
    // Assertions are off by default on the JVM, so these null checks only apply when they are
    // enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }  
  @Override
  public PayPresenter get() {  
    return MembersInjectors.injectMembers(
        membersInjector, new PayPresenter(dataManagerProvider.get()));
  }
  @SuppressWarnings("unchecked")
  public PayPresenter createPresenter() {
    // Does the same as get(); either method gives an equally injected new presenter.
    return MembersInjectors.injectMembers(
        membersInjector, new PayPresenter(dataManagerProvider.get()));
  }
  public static Factory<PayPresenter> create(
      MembersInjector<PayPresenter> membersInjector, 
      Provider<DataManager> dataManagerProvider) {    return new PayPresenter_Factory(
        membersInjector, dataManagerProvider);
  }
  
}
