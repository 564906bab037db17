/*
 * Acts as Dagger's MembersInjector for LiveChatSysFragment, assigning its presenter field from a
 * Provider. injectMembers throws NullPointerException for a null fragment and otherwise takes one
 * value from the provider on each call.
 */
package com.ixdaren.mibo.ui.fragment;

import com.ixdaren.mibo.mvp.presenter.SysMsgPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveChatSysFragment_MembersInjector
    implements MembersInjector<LiveChatSysFragment> {
  private final Provider<SysMsgPresenter> presenterProvider;

  public LiveChatSysFragment_MembersInjector(Provider<SysMsgPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LiveChatSysFragment> create(
      Provider<SysMsgPresenter> presenterProvider) {
    return new LiveChatSysFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LiveChatSysFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
