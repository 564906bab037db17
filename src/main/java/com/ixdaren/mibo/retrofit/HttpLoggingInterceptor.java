/*
 * OkHttp interceptor that times each request and logs its URL and elapsed milliseconds after the
 * response arrives.
 */
package com.ixdaren.mibo.retrofit;

import com.ixdaren.mibo.util.Logger;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @description 打印日志
 */
public class HttpLoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();

        long t1 = System.nanoTime();//请求发起的时间

        Response response = chain.proceed(request);

        long t2 = System.nanoTime();//收到响应的时间

        // Dividing the nanosecond difference by 1e6 gives milliseconds; for example, 12,345,678 ns
        // prints as 12.3ms.
        Logger.i(String.format(Locale.getDefault(), "响应请求 %s %.1fms",
                response.request().url(), (t2 - t1) / 1e6d));

        return response;
    }
}
