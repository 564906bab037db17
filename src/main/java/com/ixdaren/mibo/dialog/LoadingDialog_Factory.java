/*
 * Builds LoadingDialog instances for Dagger: each get() constructs a new dialog from the Context
 * the provider returns, then passes it to the members injector so its injected fields are filled
 * before it is returned.
 */
package com.ixdaren.mibo.dialog;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoadingDialog_Factory implements Factory<LoadingDialog> {
  private final MembersInjector<LoadingDialog> membersInjector;

  private final Provider<Context> contextProvider;

  public LoadingDialog_Factory(
      MembersInjector<LoadingDialog> membersInjector, Provider<Context> contextProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoadingDialog get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new LoadingDialog(contextProvider.get()));
  }

  public static Factory<LoadingDialog> create(
      MembersInjector<LoadingDialog> membersInjector, Provider<Context> contextProvider) {
    return new LoadingDialog_Factory(membersInjector, contextProvider);
  }
}
