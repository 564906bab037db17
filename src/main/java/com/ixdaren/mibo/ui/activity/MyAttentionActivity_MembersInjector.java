/*
 * Sets MyAttentionActivity's presenter from a single Dagger provider, which is fixed at
 * construction or through create. injectMembers with a null activity throws before the provider is
 * asked; the null check on the provider runs only when assertions are enabled.
 */
package com.ixdaren.mibo.ui.activity;

import com.ixdaren.mibo.mvp.presenter.MyAttentionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAttentionActivity_MembersInjector implements MembersInjector<MyAttentionActivity> {
  private final Provider<MyAttentionPresenter> presenterProvider;

  public MyAttentionActivity_MembersInjector(Provider<MyAttentionPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyAttentionActivity> create(
      Provider<MyAttentionPresenter> presenterProvider) {
    return new MyAttentionActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyAttentionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
