/*
 * Supplies MyAttentionPresenter instances for dependency injection. get() constructs a presenter
 * with a DataManager from the provider and then applies the members injector, which is where
 * fields beyond the constructor's can be set. The asserts are checked only when assertions are
 * enabled.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.retrofit.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyAttentionPresenter_Factory
    implements Factory<MyAttentionPresenter> {
  private final MembersInjector<MyAttentionPresenter> membersInjector;
  private final Provider<DataManager> dataManagerProvider;

  @Override
  public MyAttentionPresenter get() {
    return newPresenter();
  }

  public MyAttentionPresenter_Factory(
      MembersInjector<MyAttentionPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public MyAttentionPresenter newPresenter() {
    // Construction happens first and injection second, so apiGlobalUtil can be filled only by the
    // injector step, after the constructor has returned.
    return MembersInjectors.injectMembers(
        membersInjector, new MyAttentionPresenter(dataManagerProvider.get()));
  }

  public static Factory<MyAttentionPresenter> create(
      MembersInjector<MyAttentionPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new MyAttentionPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
