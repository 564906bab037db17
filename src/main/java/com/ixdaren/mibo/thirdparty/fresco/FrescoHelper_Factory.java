/*
 * Dagger factory that builds a new FrescoHelper on each get call, taking a Context from the
 * injected provider every time; create is a static shortcut for the constructor.
 */
package com.ixdaren.mibo.thirdparty.fresco;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FrescoHelper_Factory implements Factory<FrescoHelper> {
  private final Provider<Context> contextProvider;

  public FrescoHelper_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public FrescoHelper get() {
    return new FrescoHelper(contextProvider.get());
  }

  public static Factory<FrescoHelper> create(Provider<Context> contextProvider) {
    return new FrescoHelper_Factory(contextProvider);
  }
}
