/*
 * Supplies SystemMsgActivity with its presenter. The provider given at creation is asked for a
 * presenter on every injectMembers call, and the result is written straight into the activity's
 * package-visible field.
 */
package com.ixdaren.mibo.ui.activity;

import com.ixdaren.mibo.mvp.presenter.SysMsgPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemMsgActivity_MembersInjector implements MembersInjector<SystemMsgActivity> {
  private final Provider<SysMsgPresenter> presenterProvider;

  public SystemMsgActivity_MembersInjector(Provider<SysMsgPresenter> presenterProvider) {
    // The assert runs only with assertions enabled; otherwise a null provider shows up as a
    // NullPointerException on the first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SystemMsgActivity> create(
      Provider<SysMsgPresenter> presenterProvider) {
    return new SystemMsgActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SystemMsgActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
