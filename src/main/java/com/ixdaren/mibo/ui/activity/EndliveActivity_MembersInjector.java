/*
 * Fills the presenter field of an EndliveActivity from the provider this object holds, calling
 * get() once for each instance injected.
 */
package com.ixdaren.mibo.ui.activity;

import com.ixdaren.mibo.mvp.presenter.EndLivePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EndliveActivity_MembersInjector implements MembersInjector<EndliveActivity> {
  private final Provider<EndLivePresenter> presenterProvider;

  public EndliveActivity_MembersInjector(Provider<EndLivePresenter> presenterProvider) {
    // The assert only runs when assertions are enabled; without it a null provider is kept and
    // fails later, at injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EndliveActivity> create(Provider<EndLivePresenter> presenterProvider) {
      return new EndliveActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EndliveActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get() on every injection, so what each activity receives depends on the provider's
    // own scoping.
    instance.presenter = presenterProvider.get();
  }
}
