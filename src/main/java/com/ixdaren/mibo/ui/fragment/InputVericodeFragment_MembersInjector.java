/*
 * Fills InputVericodeFragment's presenter field from a provider, asking the provider for a value
 * on every injectMembers call.
 */
package com.ixdaren.mibo.ui.fragment;

import com.ixdaren.mibo.mvp.presenter.InputVeriCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InputVericodeFragment_MembersInjector implements MembersInjector<InputVericodeFragment> {
  private final Provider<InputVeriCodePresenter> presenterProvider;

  public InputVericodeFragment_MembersInjector(
      Provider<InputVeriCodePresenter> presenterProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider fails later, at
    // get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(InputVericodeFragment instance) {
    // A null fragment is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<InputVericodeFragment> create(
      Provider<InputVeriCodePresenter> presenterProvider) {
    return new InputVericodeFragment_MembersInjector(presenterProvider);
  }
}
