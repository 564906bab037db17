/*
 * Dagger factory that builds a new PayUtil on each get(), taking a fresh DataManager from the
 * stored provider every time; create() wraps a new factory, and the assert checks the provider
 * only when assertions are enabled.
 */
package com.ixdaren.mibo.util;

import com.ixdaren.mibo.retrofit.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayUtil_Factory implements Factory<PayUtil> {
  private final Provider<DataManager> dataManagerProvider;

  @Override
  public PayUtil get() {
    return createPayUtil();
  }

  public PayUtil_Factory(Provider<DataManager> dataManagerProvider) {
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public PayUtil createPayUtil() {
    return new PayUtil(dataManagerProvider.get());
  }

  public static Factory<PayUtil> create(Provider<DataManager> dataManagerProvider) {
    return new PayUtil_Factory(dataManagerProvider);
  }
}
