/*
 * Declares a single multipart upload call: the file travels as one multipart part, the other
 * options go in the URL query string, and the reply is parsed into StateDescribeBean<UploadBean>.
 */
package com.ixdaren.mibo.retrofit;

import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.bean.UploadBean;
import com.ixdaren.mibo.util.NetGlobalConst;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * @description 上传文件
 */
public interface UploadAPIService {

    /**
     * 上传文件
     */
    @Multipart
    @POST("/upload.php")
    Observable<StateDescribeBean<UploadBean>> uploadFile(@Part MultipartBody.Part file,
                                                         @QueryMap Map<String, String> options);

    /**
     * 创建接口实例
     */
    class Creator {

        /**
         * Upload endpoint lives under the root from NetGlobalConst, like the main API, and reuses the
         * shared client and its 15 second timeouts.
         */
        public static UploadAPIService create() {
            // The leading "/" in "/upload.php" resolves against the host of the root, so the file
            // goes to /upload.php at the host's top level, not under /mibo. Any path in the root
            // is dropped.
            Retrofit retrofit = new Retrofit.Builder().baseUrl(NetGlobalConst.getRoot())
                    .client(OKHttpFactory.getInstance().getClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();

            // A new proxy is returned on every call, but it wraps the shared client, so uploads go
            // through the same logging interceptor.
            return retrofit.create(UploadAPIService.class);

        }
    }
}
