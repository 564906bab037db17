/*
 * Dagger factory that builds a new DataManager on every get(). It takes one instance from each of
 * four providers and passes them to the constructor in the order API service, WeChat service,
 * upload service, context.
 */
package com.ixdaren.mibo.retrofit;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataManager_Factory implements Factory<DataManager> {
    private final Provider<APIService> apiServiceProvider;
    private final Provider<WXAPIService> wxApiServiceProvider;
    private final Provider<UploadAPIService> uploadApiServiceProvider;
    private final Provider<Context> contextProvider;

    public DataManager_Factory(Provider<APIService> apiServiceProvider, Provider<WXAPIService> wxApiServiceProvider, Provider<UploadAPIService> uploadApiServiceProvider, Provider<Context> contextProvider) {
        // These asserts run only when Java assertions are enabled; otherwise a null provider shows
        // up later, as an exception in get().
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert wxApiServiceProvider != null;
        this.wxApiServiceProvider = wxApiServiceProvider;
        assert uploadApiServiceProvider != null;
        this.uploadApiServiceProvider = uploadApiServiceProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public DataManager get() {
        // No instance is cached here, so each get() also calls get() on every provider again.
        return new DataManager(apiServiceProvider.get(), wxApiServiceProvider.get(), uploadApiServiceProvider.get(), contextProvider.get());
    }

    public static Factory<DataManager> create(Provider<APIService> apiServiceProvider, Provider<WXAPIService> wxApiServiceProvider, Provider<UploadAPIService> uploadApiServiceProvider, Provider<Context> contextProvider) {
        return new DataManager_Factory(apiServiceProvider, wxApiServiceProvider, uploadApiServiceProvider, contextProvider);
    }
}
