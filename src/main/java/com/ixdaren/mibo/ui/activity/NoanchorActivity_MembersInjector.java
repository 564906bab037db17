/*
 * Fills NoanchorActivity's presenter field from a Provider. Each injectMembers call sets it with a
 * new get(); the activity relies on this in initInjector before it attaches the presenter.
 */
package com.ixdaren.mibo.ui.activity;

import com.ixdaren.mibo.mvp.presenter.NoanchorPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoanchorActivity_MembersInjector implements MembersInjector<NoanchorActivity> {
  private final Provider<NoanchorPresenter> presenterProvider;

  public NoanchorActivity_MembersInjector(Provider<NoanchorPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NoanchorActivity> create(
      Provider<NoanchorPresenter> presenterProvider) {
    return new NoanchorActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NoanchorActivity instance) {
    // A null activity is refused before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
