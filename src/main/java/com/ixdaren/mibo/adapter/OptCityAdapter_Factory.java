/*
 * Supplies OptCityAdapter instances for Dagger. Each get() builds a fresh adapter from the Context
 * provider's current value and then runs the members injector on it, so no instance is shared
 * between calls.
 */
package com.ixdaren.mibo.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OptCityAdapter_Factory implements Factory<OptCityAdapter> {
  private final MembersInjector<OptCityAdapter> membersInjector;
  private final Provider<Context> contextProvider;

  public OptCityAdapter_Factory (
      MembersInjector<OptCityAdapter> membersInjector, Provider<Context> contextProvider) {
    // These asserts only run when assertions are enabled; otherwise a null argument only surfaces
    // later, as NullPointerException in newInstance.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public OptCityAdapter get() {
    return newInstance();

  }

  public OptCityAdapter newInstance() {
    return MembersInjectors.injectMembers(
        membersInjector, new OptCityAdapter(contextProvider.get()));
  }

  public static Factory<OptCityAdapter> create(
      MembersInjector<OptCityAdapter> membersInjector, Provider<Context> contextProvider) {
    return new OptCityAdapter_Factory(membersInjector, contextProvider);
  }
}
