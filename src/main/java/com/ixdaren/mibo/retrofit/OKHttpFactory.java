/*
 * Holds one lazily built OkHttpClient that all three service creators share.
 */
package com.ixdaren.mibo.retrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * @description OKHttpClient
 */
public class OKHttpFactory {

    private final OkHttpClient client;

    /**
     * The holder class is loaded only when getInstance first runs, and the JVM's class
     * initialisation makes that single creation thread-safe.
     */
    private static class OKHttpFactoryLoader {
        public static final OKHttpFactory instance = new OKHttpFactory();
    }
    public static OKHttpFactory getInstance() {
        return OKHttpFactoryLoader.instance;
    }

    /**
     * The constructor is public, so code that calls it directly gets a separate client with its
     * own connection pool.
     */
    public OKHttpFactory() {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.retryOnConnectionFailure(true);
        //日志拦截器
        client.addInterceptor(new HttpLoggingInterceptor());
        //超时时间均为 15 秒
        client.readTimeout(15, TimeUnit.SECONDS);
        client.connectTimeout(15, TimeUnit.SECONDS);
        this.client = client.build();
    }

    public OkHttpClient getClient() {
        return client;
    }
}
