/*
 * Sets OptCityActivity's adapter and presenter fields from their providers, with one get() each
 * per injectMembers call. The presenter has to be set by the time initInjector calls attachView,
 * which runs right after inject.
 */
package com.ixdaren.mibo.ui.activity;

import com.ixdaren.mibo.adapter.OptCityAdapter;
import com.ixdaren.mibo.mvp.presenter.OptCityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OptCityActivity_MembersInjector implements MembersInjector<OptCityActivity> {
  private final Provider<OptCityAdapter> adapterProvider;
  private final Provider<OptCityPresenter> presenterProvider;

  public OptCityActivity_MembersInjector(
      Provider<OptCityAdapter> adapterProvider,
      Provider<OptCityPresenter> presenterProvider) {
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OptCityActivity> create(
      Provider<OptCityAdapter> adapterProvider,
      Provider<OptCityPresenter> presenterProvider) {
    return new OptCityActivity_MembersInjector(adapterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(OptCityActivity instance) {
    // A null activity is refused with NullPointerException before either field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.adapter = adapterProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
