/*
 * Builds a new ApiGlobalUtil on every get(), each with whatever DataManager the provider returns;
 * create wraps a provider in this factory.
 */
package com.ixdaren.mibo.util;

import com.ixdaren.mibo.retrofit.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiGlobalUtil_Factory implements Factory<ApiGlobalUtil> {
  private final Provider<DataManager> dataManagerProvider;

  public ApiGlobalUtil_Factory(Provider<DataManager> dataManagerProvider) {
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ApiGlobalUtil get() {
    return new ApiGlobalUtil(dataManagerProvider.get());
  }

  public static Factory<ApiGlobalUtil> create(Provider<DataManager> dataManagerProvider) {
    return new ApiGlobalUtil_Factory(dataManagerProvider);
  }
}
