package com.ixdaren.mibo.dialog;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GiftRegalDialog_Factory implements Factory<GiftRegalDialog> {
  private final MembersInjector<GiftRegalDialog> membersInjector;

  private final Provider<Context> contextProvider;

  public GiftRegalDialog_Factory(
      MembersInjector<GiftRegalDialog> membersInjector, Provider<Context> contextProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public GiftRegalDialog get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new GiftRegalDialog(contextProvider.get()));
  }

  public static Factory<GiftRegalDialog> create(
      MembersInjector<GiftRegalDialog> membersInjector, Provider<Context> contextProvider) {
    return new GiftRegalDialog_Factory(membersInjector, contextProvider);
  }
}
