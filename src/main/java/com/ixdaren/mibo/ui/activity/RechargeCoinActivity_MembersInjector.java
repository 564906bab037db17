/*
 * Dagger members injector for RechargeCoinActivity. It holds a provider for the presenter, and
 * each injectMembers call writes the provider's current value into the activity's presenter field.
 */
package com.ixdaren.mibo.ui.activity;

import com.ixdaren.mibo.mvp.presenter.RechargeCoinPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RechargeCoinActivity_MembersInjector implements MembersInjector<RechargeCoinActivity> {
  private final Provider<RechargeCoinPresenter> presenterProvider;

  public RechargeCoinActivity_MembersInjector(Provider<RechargeCoinPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RechargeCoinActivity> create(Provider<RechargeCoinPresenter> presenterProvider) {
    return new RechargeCoinActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RechargeCoinActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns the field directly from another class in the same package, which is why presenter
    // cannot be private.
    instance.presenter = presenterProvider.get();
  }
}
