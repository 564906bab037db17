/*
 * Writes a presenter taken from the stored provider into a UserAgreementActivity's field on every
 * injectMembers call; create is a static shortcut for the constructor.
 */
package com.ixdaren.mibo.ui.activity;

import com.ixdaren.mibo.mvp.presenter.UserAgreementPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserAgreementActivity_MembersInjector
    implements MembersInjector<UserAgreementActivity> {
  private final Provider<UserAgreementPresenter> presenterProvider;

  public UserAgreementActivity_MembersInjector(Provider<UserAgreementPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserAgreementActivity> create(
      Provider<UserAgreementPresenter> presenterProvider) {
    return new UserAgreementActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserAgreementActivity instance) {
    // A null activity is rejected with an explicit exception before the provider is asked, so no
    // presenter is fetched for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
