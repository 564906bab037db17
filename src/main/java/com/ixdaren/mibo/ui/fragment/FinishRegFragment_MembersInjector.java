/*
 * Dagger member injector that sets FinishRegFragment's presenter field from the provider given to
 * create or to the constructor.
 */
package com.ixdaren.mibo.ui.fragment;

import com.ixdaren.mibo.mvp.presenter.FinishRegPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinishRegFragment_MembersInjector implements MembersInjector<FinishRegFragment> {
  private final Provider<FinishRegPresenter> presenterProvider;

  public FinishRegFragment_MembersInjector(Provider<FinishRegPresenter> presenterProvider) {
    // Assert-only null check, active only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FinishRegFragment> create(Provider<FinishRegPresenter> presenterProvider) {
    return new FinishRegFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FinishRegFragment instance) {
    // A null instance is rejected with NullPointerException before the presenter is fetched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
