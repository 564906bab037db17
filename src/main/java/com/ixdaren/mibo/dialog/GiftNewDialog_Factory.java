package com.ixdaren.mibo.dialog;

import android.content.Context;

import com.ixdaren.mibo.retrofit.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GiftNewDialog_Factory implements Factory<GiftNewDialog> {
  private final MembersInjector<GiftNewDialog> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  public GiftNewDialog_Factory(
      MembersInjector<GiftNewDialog> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public GiftNewDialog get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new GiftNewDialog(contextProvider.get(), dataManagerProvider.get()));
  }

  public static Factory<GiftNewDialog> create(
      MembersInjector<GiftNewDialog> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider) {
    return new GiftNewDialog_Factory(membersInjector, contextProvider, dataManagerProvider);
  }
}
