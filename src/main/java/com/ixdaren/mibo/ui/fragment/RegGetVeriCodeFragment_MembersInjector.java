/*
 * Dagger member injector for RegGetVeriCodeFragment. injectMembers takes a RegVeriCodePresenter
 * from the stored Provider and assigns it to the fragment's presenter field, throwing
 * NullPointerException for a null fragment. create just calls the constructor, whose null check on
 * the provider is an assert and so runs only with assertions enabled.
 */
package com.ixdaren.mibo.ui.fragment;

import com.ixdaren.mibo.mvp.presenter.RegVeriCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegGetVeriCodeFragment_MembersInjector
    implements MembersInjector<RegGetVeriCodeFragment> {
  private final Provider<RegVeriCodePresenter> presenterProvider;

  public RegGetVeriCodeFragment_MembersInjector(Provider<RegVeriCodePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegGetVeriCodeFragment> create(
      Provider<RegVeriCodePresenter> presenterProvider) {
    return new RegGetVeriCodeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegGetVeriCodeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
