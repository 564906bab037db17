/*
 * Supplies the fragment's presenter. Each injectMembers call asks the stored provider for a
 * ChatPresenter and writes it into the package-visible chatPresenter field. A null target fails at
 * once with NullPointerException.
 */
package com.ixdaren.mibo.ui.fragment;

import com.ixdaren.mibo.mvp.presenter.ChatPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveChatInFragment_MembersInjector
    implements MembersInjector<LiveChatInFragment> {
  private final Provider<ChatPresenter> chatPresenterProvider;

  public LiveChatInFragment_MembersInjector(Provider<ChatPresenter> chatPresenterProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider is stored and
    // fails later at get().
    assert chatPresenterProvider != null;
    this.chatPresenterProvider = chatPresenterProvider;
  }

  public static MembersInjector<LiveChatInFragment> create(
      Provider<ChatPresenter> chatPresenterProvider) {
    return new LiveChatInFragment_MembersInjector(chatPresenterProvider);
  }

  @Override
  public void injectMembers(LiveChatInFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.chatPresenter = chatPresenterProvider.get();
  }
}
