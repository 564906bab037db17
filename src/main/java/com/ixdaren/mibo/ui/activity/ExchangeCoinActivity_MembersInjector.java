/*
 * Sets the presenter field of an ExchangeCoinActivity from the provider it holds, calling get()
 * once per injected instance.
 */
package com.ixdaren.mibo.ui.activity;

import com.ixdaren.mibo.mvp.presenter.ExchangeCoinPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExchangeCoinActivity_MembersInjector implements MembersInjector<ExchangeCoinActivity> {
  private final Provider<ExchangeCoinPresenter> presenterProvider;

  public ExchangeCoinActivity_MembersInjector(Provider<ExchangeCoinPresenter> presenterProvider) {
    // Checked only when assertions are enabled; a null provider otherwise fails at injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExchangeCoinActivity> create(
      Provider<ExchangeCoinPresenter> presenterProvider) {
    return new ExchangeCoinActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExchangeCoinActivity instance) {
    // A null activity is rejected at once rather than failing on the field write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
