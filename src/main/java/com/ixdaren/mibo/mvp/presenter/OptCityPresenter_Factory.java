/*
 * Builds OptCityPresenter instances for dependency injection. Each get() or createPresenter() call
 * pulls a DataManager and a GreenDaoHelper from its providers, constructs a new presenter and then
 * runs the members injector on it before returning it. The static create method wraps the
 * constructor for callers that want the Factory type.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.retrofit.DataManager;
import com.ixdaren.mibo.thirdparty.greedao.GreenDaoHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class OptCityPresenter_Factory implements Factory<OptCityPresenter> {
  private final MembersInjector<OptCityPresenter> membersInjector;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<GreenDaoHelper> greenDaoHelperProvider;
  public OptCityPresenter_Factory(MembersInjector<OptCityPresenter> membersInjector, 
      Provider<DataManager> dataManagerProvider, 
      Provider<GreenDaoHelper> greenDaoHelperProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored as is.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;  
    assert greenDaoHelperProvider != null;
    this.greenDaoHelperProvider = greenDaoHelperProvider;
  }  
  @Override
  public OptCityPresenter get() {  
    return MembersInjectors.injectMembers(
        membersInjector, new OptCityPresenter(dataManagerProvider.get(), greenDaoHelperProvider.get()));
  }
  @SuppressWarnings("unchecked")
  public OptCityPresenter createPresenter() {
    // Same construction as get(), and neither method caches, so every call creates a new
    // presenter.
    return MembersInjectors.injectMembers(
        membersInjector, new OptCityPresenter(dataManagerProvider.get(), greenDaoHelperProvider.get()));
  }
  public static Factory<OptCityPresenter> create(
      MembersInjector<OptCityPresenter> membersInjector, 
      Provider<DataManager> dataManagerProvider, 
      Provider<GreenDaoHelper> greenDaoHelperProvider) {    return new OptCityPresenter_Factory(  
        membersInjector, dataManagerProvider, greenDaoHelperProvider);
  }
  
}
