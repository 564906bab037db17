/*
 * Dagger member injector for PhoneLoginActivity: it keeps a PhonePresenter provider and, in
 * injectMembers, assigns the provider's value to the activity's package-visible presenter field.
 */
package com.ixdaren.mibo.ui.activity;

import com.ixdaren.mibo.mvp.presenter.PhonePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneLoginActivity_MembersInjector implements MembersInjector<PhoneLoginActivity> {
  private final Provider<PhonePresenter> presenterProvider;

  public PhoneLoginActivity_MembersInjector(Provider<PhonePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PhoneLoginActivity> create(
      Provider<PhonePresenter> presenterProvider) {
    return new PhoneLoginActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PhoneLoginActivity instance) {
    // A null target is rejected with NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
