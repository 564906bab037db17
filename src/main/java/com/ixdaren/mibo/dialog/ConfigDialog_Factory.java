/*
 * Dagger factory that builds a ConfigDialog from the Context supplied by contextProvider and
 * passes the new instance through membersInjector. get and newInstance do the same work, and
 * create is the static way to obtain the factory.
 */
package com.ixdaren.mibo.dialog;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ConfigDialog_Factory implements Factory<ConfigDialog> {
  private final MembersInjector<ConfigDialog> membersInjector;
  private final Provider<Context> contextProvider;

  public ConfigDialog_Factory(MembersInjector<ConfigDialog> membersInjector,
      Provider<Context> contextProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored without a check.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConfigDialog get() {  
    return MembersInjectors.injectMembers(membersInjector, new ConfigDialog(contextProvider.get()));
  }

  public static Factory<ConfigDialog> create(MembersInjector<ConfigDialog> membersInjector,
      Provider<Context> contextProvider) {  
    return new ConfigDialog_Factory(membersInjector, contextProvider);
  }

  public ConfigDialog newInstance() {  
    return MembersInjectors.injectMembers(membersInjector, new ConfigDialog(contextProvider.get()));
  }
}
