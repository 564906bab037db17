/*
 * Builds a GreenDaoHelper from the Context that the provider supplies. Nothing is cached here, so
 * each get() makes a new helper with its own gift cache.
 */
package com.ixdaren.mibo.thirdparty.greedao;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GreenDaoHelper_Factory implements Factory<GreenDaoHelper> {
  private final Provider<Context> contextProvider;

  public GreenDaoHelper_Factory(Provider<Context> contextProvider) {
    // A null provider trips this check only when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public GreenDaoHelper get() {
    return new GreenDaoHelper(contextProvider.get());
  }

  public static Factory<GreenDaoHelper> create(Provider<Context> contextProvider) {
    return new GreenDaoHelper_Factory(contextProvider);
  }
}
