/*
 * Dagger factory that creates a new UserPhotoDialog from the provided Context on every get() call,
 * then runs the members injector on it. Nothing is cached, so each call yields a separate dialog.
 */
package com.ixdaren.mibo.dialog;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserPhotoDialog_Factory implements Factory<UserPhotoDialog> {
  private final MembersInjector<UserPhotoDialog> membersInjector;

  private final Provider<Context> contextProvider;

  public UserPhotoDialog_Factory(MembersInjector<UserPhotoDialog> membersInjector, Provider<Context> contextProvider) {
    // These null checks run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserPhotoDialog get() {
    return MembersInjectors.injectMembers(membersInjector, new UserPhotoDialog(contextProvider.get()));  }

  public static Factory<UserPhotoDialog> create(MembersInjector<UserPhotoDialog> membersInjector, Provider<Context> contextProvider) {    return new UserPhotoDialog_Factory(membersInjector, contextProvider);
  }
}
