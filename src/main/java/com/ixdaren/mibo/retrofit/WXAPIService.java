package com.ixdaren.mibo.retrofit;

import com.ixdaren.mibo.bean.WXTokenBean;
import com.ixdaren.mibo.util.NetGlobalConst;

import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * @description 微信验证模块
 */
public interface WXAPIService {

    /**
     * 验证微信
     *
     * @param queryMap -
     * @return WXTokenBean
     */
    @POST("/sns/oauth2/access_token")
    Observable<WXTokenBean> getAccessToken(@QueryMap Map<String, String> queryMap);

    /**
     * 创建接口实例
     */
    class Creator {

        /**
         * Talks to the WeChat OAuth path under the root from NetGlobalConst; the reply is parsed as
         * WXTokenBean with no StateDescribeBean wrapper, so SimpleSubscriber would route it to
         * onFailure.
         */
        public static WXAPIService create() {
            Retrofit retrofit = new Retrofit.Builder().baseUrl(NetGlobalConst.getRoot())
                    .client(OKHttpFactory.getInstance().getClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();

            // Shares the client, so the logging interceptor also times these token requests.
            return retrofit.create(WXAPIService.class);

        }
    }
}
