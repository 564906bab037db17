/*
 * Builds a new AutoLoginUtil on every get(), each with whatever DataManager the provider returns;
 * create wraps a provider in this factory.
 */
package com.ixdaren.mibo.util;

import com.ixdaren.mibo.retrofit.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoLoginUtil_Factory implements Factory<AutoLoginUtil> {
  private final Provider<DataManager> dataManagerProvider;

  public AutoLoginUtil_Factory(Provider<DataManager> dataManagerProvider) {
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AutoLoginUtil get() {
    return new AutoLoginUtil(dataManagerProvider.get());
  }

  public static Factory<AutoLoginUtil> create(Provider<DataManager> dataManagerProvider) {
    return new AutoLoginUtil_Factory(dataManagerProvider);
  }
}
