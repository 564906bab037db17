/*
 * Declares the app's backend calls for Retrofit, each as a POST to the same path with every
 * parameter sent in the URL query string from a map. Because the path is the same for every
 * method, the contents of the map alone tell the server which operation is meant. Methods with
 * identical return types, such as getUser and getUserDetail, differ only in what the caller puts
 * in that map. Each method returns an RxJava 1 Observable that sends no request until it is
 * subscribed to. Gson fills a StateDescribeBean envelope, and the envelope's payload type comes
 * from the method's generic return type. Creator builds the implementation on the shared
 * OkHttpClient, and SimpleSubscriber checks the envelope's ret value before handing it to the
 * caller.
 */
package com.ixdaren.mibo.retrofit;

import com.ixdaren.mibo.bean.ActionBean;
import com.ixdaren.mibo.bean.AdBean;
import com.ixdaren.mibo.bean.AnchorEntryBean;
import com.ixdaren.mibo.bean.ApplyAnchorBean;
import com.ixdaren.mibo.bean.BannerBean;
import com.ixdaren.mibo.bean.CardBean;
import com.ixdaren.mibo.bean.DiamondToCoinBean;
import com.ixdaren.mibo.bean.ExchangeCoinBean;
import com.ixdaren.mibo.bean.GameResult;
import com.ixdaren.mibo.bean.GiftBean;
import com.ixdaren.mibo.bean.GuardListBean;
import com.ixdaren.mibo.bean.HomepageBean;
import com.ixdaren.mibo.bean.LiveBillBean;
import com.ixdaren.mibo.bean.LiveEndInfo;
import com.ixdaren.mibo.bean.LiveListBean;
import com.ixdaren.mibo.bean.LivePopBean;
import com.ixdaren.mibo.bean.LoadingBean;
import com.ixdaren.mibo.bean.LocationBean;
import com.ixdaren.mibo.bean.LotteryBean;
import com.ixdaren.mibo.bean.ModifyBean;
import com.ixdaren.mibo.bean.OtherUserBean;
import com.ixdaren.mibo.bean.PayOrderBean;
import com.ixdaren.mibo.bean.PriceBean;
import com.ixdaren.mibo.bean.RankingBean;
import com.ixdaren.mibo.bean.RechargeCoinBean;
import com.ixdaren.mibo.bean.RecordBean;
import com.ixdaren.mibo.bean.SendGiftBen;
import com.ixdaren.mibo.bean.ShareBean;
import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.bean.TaskBean;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.bean.UserEntryBean;
import com.ixdaren.mibo.bean.VeriCodeBean;
import com.ixdaren.mibo.bean.VersionBean;
import com.ixdaren.mibo.bean.WealthBean;
import com.ixdaren.mibo.thirdparty.greedao.Gift;
import com.ixdaren.mibo.util.NetGlobalConst;

import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * @description 接口请求
 */
public interface APIService {

    /**
     * 获取基本信息（获取系统信息和版本更新信息）
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<VersionBean>> getVersion(@QueryMap Map<String, String> queryMap);

    /**
     * 获取验证码
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<VeriCodeBean>> getVerifyCode(@QueryMap Map<String, String> queryMap);

    /**
     * 加载页
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<LoadingBean>> getLoading(@QueryMap Map<String, String> queryMap);

    /**
     * 获取用户信息
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<UserBean>> getUserProfile(@QueryMap Map<String, String> queryMap);

    /**
     * 获取轮播图
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<List<BannerBean>>> listBanners(@QueryMap Map<String, String> queryMap);

    /**
     * 上传表单
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<Boolean>> submitForm(@QueryMap Map<String, String> queryMap);

    /**
     * 申请成为主播
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<ApplyAnchorBean>> applyForAnchor(@QueryMap Map<String, String> queryMap);

    /**
     * 关注
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<Boolean>> followUser(@QueryMap Map<String, String> queryMap);

    /**
     * 更新设置
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<Boolean>> updateSetting(@QueryMap Map<String, String> queryMap);

    /**
     * 发表动态
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<Boolean>> postState(@QueryMap Map<String, String> queryMap);

    /**
     * 更新用户提现信息
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<Boolean>> updateCashInfo(@QueryMap Map<String, String> queryMap);

    /**
     * 申请提现
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<Boolean>> applyForCash(@QueryMap Map<String, String> queryMap);

    /**
     * 创建支付订单
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<PayOrderBean>> createPayOrder(@QueryMap Map<String, String> queryMap);

    /**
     * 加载页广告
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<AdBean>> getAd(@QueryMap Map<String, String> queryMap);

    /**
     * 获取个人详细信息
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<UserBean>> getUser(@QueryMap Map<String, String> queryMap);

    /**
     * 获取文本内容
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<String>> fetchText(@QueryMap Map<String, String> queryMap);

    /**
     * 获取应用内相关协议
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<String>> fetchAgreement(@QueryMap Map<String, String> queryMap);

    /**
     * 获取公告
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<String>> getNotice(@QueryMap Map<String, String> queryMap);

    /**
     * 获取配置信息
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<String>> getConfig(@QueryMap Map<String, String> queryMap);

    /**
     * 获取弹窗内容
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<LivePopBean>> getLivePop(@QueryMap Map<String, String> queryMap);

    /**
     * 获取位置信息
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<LocationBean>> getLocation(@QueryMap Map<String, String> queryMap);

    /**
     * 获取直播信息
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<HomepageBean.LiveInfoBean>> getLiveInfo(@QueryMap Map<String, String> queryMap);

    /**
     * 修改直播状态
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<Boolean>> changeStatus(@QueryMap Map<String, String> queryMap);

    /**
     * 获取直播结束信息
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<LiveEndInfo>> getLiveEndInfo(@QueryMap Map<String, String> queryMap);

    /**
     * 列出资金流水记录
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<List<RecordBean>>> listRecords(@QueryMap Map<String, String> queryMap);

    /**
     * 兑换
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<Boolean>> redeemCode(@QueryMap Map<String, String> queryMap);

    /**
     * 绑定帐号
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<Boolean>> bindAccount(@QueryMap Map<String, String> queryMap);

    /**
     * 提现
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<Boolean>> cash(@QueryMap Map<String, String> queryMap);

    /**
     * 获取财富
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<WealthBean>> getWealth(@QueryMap Map<String, String> queryMap);

    /**
     * 获取财富详情
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<WealthBean>> getWealthDetail(@QueryMap Map<String, String> queryMap);

    /**
     * 列出任务
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<List<TaskBean>>> listTasks(@QueryMap Map<String, String> queryMap);

    /**
     * 获取财富摘要
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<WealthBean>> getWealthSummary(@QueryMap Map<String, String> queryMap);

    /**
     * 列出可以兑换的虚拟币
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<List<ExchangeCoinBean>>> listExchangeCoins(@QueryMap Map<String, String> queryMap);

    /**
     * 兑换钻石
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<DiamondToCoinBean>> convertDiamondToCoin(@QueryMap Map<String, String> queryMap);

    /**
     * 列出可以充值的虚拟币
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<List<RechargeCoinBean>>> listRechargeCoins(@QueryMap Map<String, String> queryMap);

    /**
     * 进行抽奖
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<LotteryBean>> drawLottery(@QueryMap Map<String, String> queryMap);

    /**
     * 列出直播
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<List<LiveListBean>>> listLives(@QueryMap Map<String, String> queryMap);

    /**
     * 列出关注的直播
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<List<LiveListBean>>> listFollowedLives(@QueryMap Map<String, String> queryMap);

    /**
     * 获取用户简要信息
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<UserBean>> getUserBrief(@QueryMap Map<String, String> queryMap);

    /**
     * 根据帐号列出用户
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<List<UserBean>>> listUsers(@QueryMap Map<String, String> queryMap);

    /**
     * 获取主播信息
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<UserBean>> getAnchorUser(@QueryMap Map<String, String> queryMap);

    /**
     * 列出粉丝
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<List<UserBean>>> listFollowers(@QueryMap Map<String, String> queryMap);

    /**
     * 获取主播入驻状态
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<AnchorEntryBean>> getAnchorEntry(@QueryMap Map<String, String> queryMap);

    /**
     * 获取主播入驻状态
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<AnchorEntryBean>> getAnchorEntryStatus(@QueryMap Map<String, String> queryMap);

    /**
     * 获取用户入驻状态
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<UserEntryBean>> getUserEntry(@QueryMap Map<String, String> queryMap);

    /**
     * 列出礼物及价格
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<List<GiftBean>>> listGifts(@QueryMap Map<String, String> queryMap);

    /**
     * 发送礼物
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<SendGiftBen>> sendGift(@QueryMap Map<String, String> queryMap);

    /**
     * 获取地址
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<String>> getAddress(@QueryMap Map<String, String> queryMap);

    /**
     * 获取首页信息
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<HomepageBean>> getHomepage(@QueryMap Map<String, String> queryMap);

    /**
     * 获取帐号信息
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<UserBean>> getUserDetail(@QueryMap Map<String, String> queryMap);

    /**
     * 列出用户关注的用户
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<List<UserBean>>> listFollowings(@QueryMap Map<String, String> queryMap);

    /**
     * 列出价格
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<List<PriceBean>>> listPrices(@QueryMap Map<String, String> queryMap);

    /**
     * 获取游戏结果
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<GameResult>> getGameResult(@QueryMap Map<String, String> queryMap);

    /**
     * 获得礼物
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<Gift>> fetchGift(@QueryMap Map<String, String> queryMap);

    /**
     * 获取活动
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<ActionBean>> getAction(@QueryMap Map<String, String> queryMap);

    /**
     * 获取活动详情
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<ActionBean>> getActionDetail(@QueryMap Map<String, String> queryMap);

    /**
     * 提交信息
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<Boolean>> confirmAction(@QueryMap Map<String, String> queryMap);

    /**
     * 获取其他用户信息
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<OtherUserBean>> getOtherUser(@QueryMap Map<String, String> queryMap);

    /**
     * 获取直播账单信息
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<LiveBillBean>> getLiveBill(@QueryMap Map<String, String> queryMap);

    /**
     * 列出排行榜
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<List<RankingBean>>> listRankings(@QueryMap Map<String, String> queryMap);

    /**
     * 获取分享内容
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<ShareBean>> getShareContent(@QueryMap Map<String, String> queryMap);

    /**
     * 获取分享信息
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<ShareBean>> getShareInfo(@QueryMap Map<String, String> queryMap);

    /**
     * 获取卡片
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<CardBean>> getCard(@QueryMap Map<String, String> queryMap);

    /**
     * 修改信息
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<ModifyBean>> modifyInfo(@QueryMap Map<String, String> queryMap);

    /**
     * 列出用户粉丝
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<List<UserBean>>> listFans(@QueryMap Map<String, String> queryMap);

    /**
     * 获取守护列表
     */
    @POST("/mibo/index.php")
    Observable<StateDescribeBean<GuardListBean>> getGuardList(@QueryMap Map<String, String> queryMap);

    /**
     * 创建接口实例
     */
    class Creator{

        /**
         * Each call builds a new Retrofit and a new proxy. Every instance still shares the single
         * OkHttpClient held by OKHttpFactory, so they all use its connection retry, logging
         * interceptor and 15 second read and connect timeouts. Retrofit checks the root passed to
         * baseUrl and throws IllegalArgumentException if its path does not end in "/".
         */
        public static APIService create() {
            // The endpoint paths start with "/", so Retrofit resolves them against the host of the
            // root and drops any path the root carries. For example, a root whose path is /api/
            // still sends these requests to /mibo/index.php on that host. The Gson converter
            // parses the JSON body into the declared envelope type. The RxJava call adapter is
            // what lets methods return Observable; without it, invoking any method would throw,
            // because Retrofit does not handle that return type by default.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(NetGlobalConst.getRoot())
                    .client(OKHttpFactory.getInstance().getClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();

            // The result is a dynamic proxy. Retrofit reads each method's annotations the first
            // time that method is invoked, so a bad declaration fails at that call rather than
            // here.
            return retrofit.create(APIService.class);

        }

    }
}
