/*
 * Dagger factory for SensitiveUtil: each get() call asks the stored provider for a Context and
 * builds a new SensitiveUtil around it, with nothing cached between calls.
 */
package com.ixdaren.mibo.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SensitiveUtil_Factory implements Factory<SensitiveUtil> {
  private final Provider<Context> contextProvider;

  public SensitiveUtil_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SensitiveUtil get() {
    return new SensitiveUtil(contextProvider.get());
  }

  /**
   * Static entry point that wraps the provider in a new factory.
   */
  public static Factory<SensitiveUtil> create(Provider<Context> contextProvider) {
    return new SensitiveUtil_Factory(contextProvider);
  }
}
