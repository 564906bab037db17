/*
 * Acts as Dagger's MembersInjector for LiveChatMsgFragment, filling its presenter field from a
 * Provider. injectMembers rejects a null fragment and asks the provider for a value on each call.
 */
package com.ixdaren.mibo.ui.fragment;

import com.ixdaren.mibo.mvp.presenter.MyMessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveChatMsgFragment_MembersInjector
    implements MembersInjector<LiveChatMsgFragment> {
  private final Provider<MyMessagePresenter> presenterProvider;

  public LiveChatMsgFragment_MembersInjector(Provider<MyMessagePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LiveChatMsgFragment> create(
      Provider<MyMessagePresenter> presenterProvider) {
    return new LiveChatMsgFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LiveChatMsgFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
