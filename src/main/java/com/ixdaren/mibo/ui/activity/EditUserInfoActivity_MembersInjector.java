/*
 * Sets the presenter field of an EditUserInfoActivity from a provider. create builds the injector.
 * injectMembers rejects a null target, then assigns whatever the provider returns and asks it
 * again on every call.
 */
package com.ixdaren.mibo.ui.activity;

import com.ixdaren.mibo.mvp.presenter.EditUserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditUserInfoActivity_MembersInjector implements MembersInjector<EditUserInfoActivity> {
  private final Provider<EditUserInfoPresenter> presenterProvider;

  public EditUserInfoActivity_MembersInjector(Provider<EditUserInfoPresenter> presenterProvider) {
    // The assertion is checked only when assertions are enabled. Otherwise a null provider fails
    // at the first injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditUserInfoActivity> create(
      Provider<EditUserInfoPresenter> presenterProvider) {
    return new EditUserInfoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditUserInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
