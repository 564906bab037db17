/*
 * Sets the package-private presenter field of MyMessageActivity from the provider given at
 * creation; each injectMembers call asks the provider again.
 */
package com.ixdaren.mibo.ui.activity;

import com.ixdaren.mibo.mvp.presenter.MyMessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyMessageActivity_MembersInjector implements MembersInjector<MyMessageActivity> {
  private final Provider<MyMessagePresenter> presenterProvider;

  public MyMessageActivity_MembersInjector(Provider<MyMessagePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyMessageActivity> create(
      Provider<MyMessagePresenter> presenterProvider) {
    return new MyMessageActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyMessageActivity instance) {
    // A null activity fails with a NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only presenter is set here; the view fields are filled by MyMessageActivity_ViewBinding.
    instance.presenter = presenterProvider.get();
  }
}
