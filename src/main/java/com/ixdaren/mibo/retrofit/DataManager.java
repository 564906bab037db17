/*
 * Builds, signs, encrypts and sends the app's server requests, then delivers each typed reply to
 * the caller's subscriber. Most public methods start from buildCommonParams with a service name
 * and add their own fields. They pass the map through buildSignedParams, give the result to one
 * APIService call and hand that Observable to subscribe. requestWxToken and uploadAvatar use their
 * own services and skip the common fields and signing; setGameButton sends the common fields
 * unsigned. The instance holds signSecret and the debuggable flag, and buildSignedParams empties
 * the map it is given, so a map cannot be reused after signing.
 */
package com.ixdaren.mibo.retrofit;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.google.gson.JsonObject;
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
import com.ixdaren.mibo.bean.UploadBean;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.bean.UserEntryBean;
import com.ixdaren.mibo.bean.VeriCodeBean;
import com.ixdaren.mibo.bean.VersionBean;
import com.ixdaren.mibo.bean.WXTokenBean;
import com.ixdaren.mibo.bean.WealthBean;
import com.ixdaren.mibo.thirdparty.greedao.Gift;
import com.ixdaren.mibo.util.DeviceManager;
import com.ixdaren.mibo.util.EncrypUtil;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.MD5;

import java.io.File;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 封装请求api的管理类 统一的请求入口
 */

public class DataManager {

    /**
     * Joined after "@" to the sorted parameter text before hashing; it never enters the parameter
     * map, so it affects only the sign value and never travels itself.
     */
    private final String signSecret = "YOUR_SIGN_SECRET";

    /**
     * Carries every request except the WeChat token call and the avatar upload; all three services
     * are fixed at construction.
     */
    private final APIService apiService;
    /**
     * Used only by requestWxToken.
     */
    private final WXAPIService wxApiService;
    /**
     * Used only by uploadAvatar, which sends a multipart body instead of the signed params
     * wrapper.
     */
    private final UploadAPIService  uploadApiService;

    private Context context;
    /**
     * Read by buildSignedParams and toEncryptedJson to decide whether the signing text and the
     * plain JSON reach the log.
     */
    private boolean debuggable;

    public DataManager(APIService apiService,
                       WXAPIService wxApiService,
                       UploadAPIService uploadApiService,
                       Context context) {
        this.apiService = apiService;
        this.wxApiService = wxApiService;
        this.uploadApiService = uploadApiService;
        this.context = context;
        // Masks the installed app's flags with FLAG_DEBUGGABLE; any non-zero result means a
        // debuggable build. The value therefore follows how the package was built and is fixed for
        // the life of this object.
        debuggable = (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
    }

    //获取微信Token
    public void requestWxToken(WXApiSubscriber<WXTokenBean> subscriber,
                               String appid,
                               String secret,
                               String code) {
        // A plain map without channel, version, device or service fields and without a sign,
        // because the call goes to wxApiService. grant_type is always authorization_code, so code
        // is exchanged as an authorization code.
        HashMap<String, String> params = new HashMap<>();
        params.put("appid", appid);
        params.put("secret", secret);
        params.put("code", code);
        params.put("grant_type", "authorization_code");
        subscribe(wxApiService.getAccessToken(params), subscriber);
    }

    //登录
    public void login(SimpleSubscriber<StateDescribeBean<UserBean>> subscriber,
                      int userType,
                      String loginName,
                      String nickName,
                      String openId,
                      String accessToken,
                      String uid) {
        // Both login_name and phone take loginName, and the password key carries nickName. Device
        // model and screen resolution are read from the DeviceManager singleton at call time, not
        // cached here.
        HashMap<String, String> params = buildCommonParams("User.Login");
        params.put("user_type", String.valueOf(userType));
        params.put("login_name", loginName);
        params.put("open_id", openId);               //openId
        params.put("access_token", accessToken);
        params.put("password", nickName);            //nickName
        params.put("uid", uid);
        params.put("phone", loginName);              //loginName
        params.put("device", DeviceManager.getInstance().getDeviceModel());
        params.put("ratio", DeviceManager.getInstance().getScreenResolution());

        // The reply arrives through getUserBrief as StateDescribeBean<UserBean>.
        subscribe(apiService.getUserBrief(buildSignedParams(params)), subscriber);
    }

    //获取验证码
    public void getVerifyCode(SimpleSubscriber<StateDescribeBean<VeriCodeBean>> subscriber,
                              String phone,
                              int codeType
    ) {
        // codeType goes out as decimal text, for example 2 becomes "2". doVerifyCode sends the
        // same code_type and phone keys together with the code the user typed.
        HashMap<String, String> params = buildCommonParams("App.getVerifycode");
        params.put("code_type", String.valueOf(codeType));
        params.put("phone", phone);

        subscribe(apiService.getVerifyCode(buildSignedParams(params)), subscriber);
    }

    //获取任务列表
    public void getTaskList(SimpleSubscriber<StateDescribeBean<List<TaskBean>>> subscriber,
                            String userId
    ) {
        HashMap<String, String> params = buildCommonParams("Task.GetTaskList");
        params.put("user_id", userId);

        subscribe(apiService.listTasks(buildSignedParams(params)), subscriber);
    }

    //验证短信验证码
    public void doVerifyCode(SimpleSubscriber<StateDescribeBean<String>> subscriber,
                             int codeType,
                             String phone,
                             String verifyCode) {
        // The reply is a StateDescribeBean<String> obtained through getConfig.
        HashMap<String, String> params = buildCommonParams("App.DoVerifyCode");
        params.put("code_type", String.valueOf(codeType));
        params.put("phone", phone);
        params.put("verify_code", verifyCode);
        subscribe(apiService.getConfig(buildSignedParams(params)), subscriber);
    }

    //注册
    public void register(SimpleSubscriber<StateDescribeBean<UserBean>> subscriber,
                         int userType,
                         String phone,
                         String password) {
        // The password is placed in the map as typed; it reaches the network only inside the
        // encrypted JSON built by buildSignedParams.
        HashMap<String, String> params = buildCommonParams("User.Register");
        params.put("user_type", String.valueOf(userType));
        params.put("phone", phone);
        params.put("password", password);
        subscribe(apiService.getAnchorUser(buildSignedParams(params)), subscriber);
    }

    //搜索好友
    public void doSearch(SimpleSubscriber<StateDescribeBean<List<UserBean>>> subscriber,
                         String keyWord,
                         String userId,
                         int pageNo,
                         int pageSiz) {
        // Paging values travel as text; pageSiz is sent under page_size, the key the other list
        // calls use.
        HashMap<String, String> params = buildCommonParams("Home.DoSearch");
        params.put("key_word", keyWord);
        params.put("user_id", userId);
        params.put("page_no", String.valueOf(pageNo));
        params.put("page_size", String.valueOf(pageSiz));
        subscribe(apiService.listFollowers(buildSignedParams(params)), subscriber);
    }

    //首页横幅列表
    public void getBannerList(SimpleSubscriber<StateDescribeBean<List<BannerBean>>> subscriber) {
        // Only the six common keys are sent, so the signing text for this call holds channel,
        // imei, os, service, version_code and version_name in that order.
        HashMap<String, String> params = buildCommonParams("Home.GetBannerList");
        subscribe(apiService.listBanners(buildSignedParams(params)), subscriber);
    }

    //首页推荐直播列表
    public void getLiveList(SimpleSubscriber<StateDescribeBean<List<LiveListBean>>> subscriber,
                            String userId,
                            int pageNo,
                            int pageSize) {
        // page_no and page_size are decimal text of the caller's ints; page numbering is passed
        // through unchanged.
        HashMap<String, String> params = buildCommonParams("Home.GetLiveList");
        params.put("user_id", userId);
        params.put("page_no", String.valueOf(pageNo));
        params.put("page_size", String.valueOf(pageSize));
        subscribe(apiService.listLives(buildSignedParams(params)), subscriber);
    }

    //首页游戏列表
    public void getGameList(SimpleSubscriber<StateDescribeBean<List<LiveListBean>>> subscriber,
                            String userId,
                            int pageNo,
                            int pageSize) {
        // Same keys and reply shape as getLiveList; only the service name and the APIService call
        // differ.
        HashMap<String, String> params = buildCommonParams("Home.GetGameList");
        params.put("user_id", userId);
        params.put("page_no", String.valueOf(pageNo));
        params.put("page_size", String.valueOf(pageSize));
        subscribe(apiService.listFollowedLives(buildSignedParams(params)), subscriber);
    }

    //主播进入房间
    public void anchorEntry(SimpleSubscriber<StateDescribeBean<AnchorEntryBean>> subscriber,
                            int liveId,
                            String userId,
                            String location) {
        // liveId is an int here and becomes text, while anchorExit takes the id as a String
        // already.
        HashMap<String, String> params = buildCommonParams("Live.AnchorEntry");
        params.put("live_id", String.valueOf(liveId));
        params.put("user_id", userId);
        params.put("location", location);
        subscribe(apiService.getAnchorEntry(buildSignedParams(params)), subscriber);
    }

    //主播退出房间
    public void anchorExit(SimpleSubscriber<StateDescribeBean<AnchorEntryBean>> subscriber,
                           String liveId,
                           String userId) {
        // The reply type matches anchorEntry, but it comes through getAnchorEntryStatus.
        HashMap<String, String> params = buildCommonParams("Live.AnchorExit");
        params.put("live_id", liveId);
        params.put("user_id", userId);
        subscribe(apiService.getAnchorEntryStatus(buildSignedParams(params)), subscriber);
    }

    //用户进入/退出房间
    public void userEntryOrExit(SimpleSubscriber<StateDescribeBean<UserEntryBean>> subscriber,
                                String liveId,
                                String userId, boolean isEntry) {
        // One method serves both actions: isEntry true selects "Live.UserEntry" and false
        // "Live.UserExit"; the keys and the APIService call are the same either way.
        HashMap<String, String> params = buildCommonParams(isEntry ? "Live.UserEntry" : "Live.UserExit");
        params.put("live_id", liveId);
        params.put("user_id", userId);
        subscribe(apiService.getUserEntry(buildSignedParams(params)), subscriber);
    }

    //获取礼物列表
    public void getGiftList(SimpleSubscriber<StateDescribeBean<List<GiftBean>>> subscriber) {
        // No fields beyond the common ones; the list comes back as
        // StateDescribeBean<List<GiftBean>>.
        HashMap<String, String> params = buildCommonParams("Live.GetGiftList");
        subscribe(apiService.listGifts(buildSignedParams(params)), subscriber);
    }

    //获取用户主页
    public void getHomepage(SimpleSubscriber<StateDescribeBean<HomepageBean>> subscriber,
                            String userId,
                            String selfUserId) {
        HashMap<String, String> params = buildCommonParams("Personal.HomePage");
        params.put("user_id", userId);
        params.put("self_user_id", selfUserId);
        subscribe(apiService.getHomepage(buildSignedParams(params)), subscriber);
    }

    //请求开牌
    public void reqCard(SimpleSubscriber<StateDescribeBean<CardBean>> subscriber,
                        String gid,
                        String liveId,
                        String userId,
                        String dealerId) {
        // All four ids are passed as the caller's strings without conversion.
        HashMap<String, String> params = buildCommonParams("Game.ReqCard");
        params.put("gid", gid);
        params.put("live_id", liveId);
        params.put("user_id", userId);
        params.put("dealer_id", dealerId);
        subscribe(apiService.getCard(buildSignedParams(params)), subscriber);
    }

    //获取用户的分享内容
    public void getShareInfo(SimpleSubscriber<StateDescribeBean<ShareBean>> subscriber,
                             String liveId,
                             String userId,
                             String shareType) {
        HashMap<String, String> params = buildCommonParams("App.getShareInfo");
        params.put("live_id", liveId);
        params.put("user_id", userId);
        params.put("share_type", shareType);
        subscribe(apiService.getShareInfo(buildSignedParams(params)), subscriber);
    }

    //设置分享内容结果
    public void setShareResult(SimpleSubscriber<StateDescribeBean<ShareBean>> subscriber,
                               ShareBean shareBean, int in_room) {
        // shareBean must be non-null, because its getters are called directly. share_type is the
        // decimal text of getType(), and in_room goes out as is_in_room, for example 1 becomes
        // "1".
        HashMap<String, String> params = buildCommonParams("App.SetShareResult");
        params.put("live_id", shareBean.getLive_id());
        params.put("user_id", shareBean.getUser_id());
        params.put("title", shareBean.getTitle());
        params.put("img_url", shareBean.getImgUrl());
        params.put("desc", shareBean.getDesc());
        params.put("link", shareBean.getLink());
        params.put("share_type", String.valueOf(shareBean.getType()));
        params.put("is_in_room", String.valueOf(in_room));
        subscribe(apiService.getShareContent(buildSignedParams(params)), subscriber);
    }

    //获取关注列表
    public void getFollowList(SimpleSubscriber<StateDescribeBean<List<UserBean>>> subscriber,
                              String userId,
                              String selfUserId,
                              int pageNo,
                              int pageSize) {
        // self_user_id carries the viewer beside the user whose list is requested.
        HashMap<String, String> params = buildCommonParams("Personal.GetFollowList");
        params.put("user_id", userId);
        params.put("self_user_id", selfUserId);
        params.put("page_no", String.valueOf(pageNo));
        params.put("page_size", String.valueOf(pageSize));
        subscribe(apiService.listFans(buildSignedParams(params)), subscriber);
    }

    //获取粉丝列表
    public void getFansList(SimpleSubscriber<StateDescribeBean<List<UserBean>>> subscriber,
                            String userId,
                            String selfUserId,
                            int pageNo,
                            int pageSize) {
        // Same keys as getFollowList; only the service name and the APIService call differ.
        HashMap<String, String> params = buildCommonParams("Personal.GetFansList");
        params.put("user_id", userId);
        params.put("self_user_id", selfUserId);
        params.put("page_no", String.valueOf(pageNo));
        params.put("page_size", String.valueOf(pageSize));
        subscribe(apiService.listFollowings(buildSignedParams(params)), subscriber);

    }

    //获取充值礼包列表
    public void getRechargeItemList(SimpleSubscriber<StateDescribeBean<List<PriceBean>>> subscriber) {
        // Only common fields; the items arrive as a list of PriceBean.
        HashMap<String, String> params = buildCommonParams("Pay.GetRechargeItemList");
        subscribe(apiService.listPrices(buildSignedParams(params)), subscriber);
    }

    //设置游戏结果
    public void setGameResult(SimpleSubscriber<StateDescribeBean<GameResult>> subscriber,
                              String gid,
                              int liveId,
                              int userId,
                              int loopId,
                              long betPool1,
                              long betPool2,
                              long betPool3) {
        // The three bet pools are longs, so totals beyond int range keep their full value as text,
        // for example 3000000000 becomes "3000000000". liveId, userId and loopId are ints turned
        // to decimal text.
        HashMap<String, String> params = buildCommonParams("Game.SetResult");
        params.put("gid", gid);
        params.put("live_id", String.valueOf(liveId));
        params.put("user_id", String.valueOf(userId));
        params.put("loop_id", String.valueOf(loopId));
        params.put("bet_pool1", String.valueOf(betPool1));
        params.put("bet_pool2", String.valueOf(betPool2));
        params.put("bet_pool3", String.valueOf(betPool3));
        subscribe(apiService.getGameResult(buildSignedParams(params)), subscriber);
    }

    //关注或取消关注用户
    public void toggleFollow(SimpleSubscriber<StateDescribeBean<ActionBean>> subscriber,
                             String userId,
                             String toUserId,
                             String act,
                             String is_in_room,
                             String live_id,
                             String entrance) {
        // entrance is sent under the key position; act, is_in_room and live_id are forwarded as
        // the caller's strings.
        HashMap<String, String> params = buildCommonParams("Personal.toggleFollow");
        params.put("user_id", userId);
        params.put("to_user_id", toUserId);
        params.put("act", act);
        params.put("is_in_room", is_in_room);
        params.put("live_id", live_id);
        params.put("position", entrance);
        subscribe(apiService.getAction(buildSignedParams(params)), subscriber);
    }

    //屏蔽或取消屏蔽用户
    public void toggleBlock(SimpleSubscriber<StateDescribeBean<ActionBean>> subscriber,
                            String userId,
                            String toUserId,
                            String act) {
        // Same shape as toggleFollow without the room fields; act is forwarded unchanged.
        HashMap<String, String> params = buildCommonParams("Personal.toggleBlock");
        params.put("user_id", userId);
        params.put("to_user_id", toUserId);
        params.put("act", act);
        subscribe(apiService.getActionDetail(buildSignedParams(params)), subscriber);
    }

    //获取用户信息
    public void getUserInfo(SimpleSubscriber<StateDescribeBean<OtherUserBean>> subscriber,
                            String userId,
                            String selfUserId) {
        HashMap<String, String> params = buildCommonParams("User.GetUserInfo");
        params.put("user_id", userId);
        params.put("self_user_id", selfUserId);
        subscribe(apiService.getOtherUser(buildSignedParams(params)), subscriber);
    }

    //获取直播间排行
    public void getLiveRank(SimpleSubscriber<StateDescribeBean<LiveBillBean>> subscriber,
                            String gid,
                            String liveId) {
        // Only gid and live_id are added; no user id is sent.
        HashMap<String, String> params = buildCommonParams("Game.GetLiveRank");
        params.put("gid", gid);
        params.put("live_id", liveId);
        subscribe(apiService.getLiveBill(buildSignedParams(params)), subscriber);
    }

    //购买门票
    public void buyLiveTicket(SimpleSubscriber<StateDescribeBean<Boolean>> subscriber,
                              String userId,
                              String liveId,
                              String price) {
        // price is the caller's text and is not parsed or checked here.
        HashMap<String, String> params = buildCommonParams("Live.buyLiveTicket");
        params.put("user_id", userId);
        params.put("live_id", liveId);
        params.put("price", price);
        subscribe(apiService.postState(buildSignedParams(params)), subscriber);
    }

    //获取排行榜列表,service指定榜单接口
    public void getRankingList(SimpleSubscriber<StateDescribeBean<List<RankingBean>>> subscriber,
                               String userId,
                               String service) {
        // service comes from the caller and becomes the service field, so this one method can
        // reach any ranking board. The caller's id goes under self_user_id, not user_id.
        HashMap<String, String> params = buildCommonParams(service);
        params.put("self_user_id", userId);
        subscribe(apiService.listRankings(buildSignedParams(params)), subscriber);
    }

    //申请成为主播
    public void applyAnchor(SimpleSubscriber<StateDescribeBean<ApplyAnchorBean>> subscriber,
                            HashMap<String, String> info) {
        // Copies exactly eleven keys from info; any key info lacks becomes a null value, which
        // buildSignedParams leaves out of the signing text. info itself is read only and not
        // cleared.
        HashMap<String, String> params = buildCommonParams("Personal.ApplyAnchor");
        params.put("user_id", info.get("user_id"));
        params.put("user_name", info.get("user_name"));
        params.put("age", info.get("age"));
        params.put("height", info.get("height"));
        params.put("weight", info.get("weight"));
        params.put("education", info.get("education"));
        params.put("wechat", info.get("wechat"));
        params.put("phone", info.get("phone"));
        params.put("id_number", info.get("id_number"));
        params.put("sex", info.get("sex"));
        params.put("img_idcard_live", info.get("img_idcard_live"));
        subscribe(apiService.applyForAnchor(buildSignedParams(params)), subscriber);
    }

    //送礼
    public void sendGift(SimpleSubscriber<StateDescribeBean<Gift>> subscriber,
                         String userId,
                         String liveId,
                         String giftId,
                         String giftNum) {
        // giftNum is text from the caller; no count check is done here.
        HashMap<String, String> params = buildCommonParams("Live.sendGift");
        params.put("user_id", userId);
        params.put("live_id", liveId);
        params.put("gift_id", giftId);
        params.put("gift_num", giftNum);
        subscribe(apiService.fetchGift(buildSignedParams(params)), subscriber);
    }

    //发送弹幕
    public void sendBarrage(SimpleSubscriber<StateDescribeBean<Boolean>> subscriber,
                            String userId,
                            String liveId) {
        // price is always "1" for a barrage, whatever the caller wants.
        HashMap<String, String> params = buildCommonParams("Live.sendBarrage");
        params.put("user_id", userId);
        params.put("live_id", liveId);
        params.put("price", "1");
        subscribe(apiService.confirmAction(buildSignedParams(params)), subscriber);
    }

    //获取兑换金币的列表信息
    public void getExchangeCoinItemList(SimpleSubscriber<StateDescribeBean<List<ExchangeCoinBean>>> subscriber) {
        HashMap<String, String> params = buildCommonParams("Pay.GetExchange2CoinItemList");
        subscribe(apiService.listExchangeCoins(buildSignedParams(params)), subscriber);
    }

    //获取守护列表信息
    public void getGuardList(SimpleSubscriber<StateDescribeBean<GuardListBean>> subscriber,
                             String userId,
                             String type) {
        HashMap<String, String> params = buildCommonParams("Personal.GuardList");
        params.put("user_id", userId);
        params.put("type", type);
        subscribe(apiService.getGuardList(buildSignedParams(params)), subscriber);
    }

    //获取黑名单列表
    public void getBlackList(SimpleSubscriber<StateDescribeBean<List<UserBean>>> subscriber,
                             String userId,
                             int pageNo,
                             int pageSize) {
        HashMap<String, String> params = buildCommonParams("Personal.GetBlackList");
        params.put("user_id", userId);
        params.put("page_no", String.valueOf(pageNo));
        params.put("page_size", String.valueOf(pageSize));
        subscribe(apiService.listUsers(buildSignedParams(params)), subscriber);
    }

    //将钻石兑换成金币
    public void diamondToCoin(SimpleSubscriber<StateDescribeBean<DiamondToCoinBean>> subscriber,
                              String userId,
                              String itemId) {
        HashMap<String, String> params = buildCommonParams("Pay.diamondExchange2Coin");
        params.put("user_id", userId);
        params.put("item_id", itemId);
        subscribe(apiService.convertDiamondToCoin(buildSignedParams(params)), subscriber);
    }

    //上传用户的头像文件
    public void uploadAvatar(SimpleSubscriber<StateDescribeBean<UploadBean>> subscriber, File avatarFile) {
        // No common fields and no sign; ".png" is always appended to the file name, for example
        // "face.jpg" becomes "face.jpg.png", and that name goes in both filter and the form part.
        HashMap<String, String> params = new HashMap<>();
        params.put("filter", avatarFile.getName() + ".png");
        params.put("dir", "avatar");
        // The media type is image/png whatever the file really holds; the body reads from the file
        // when OkHttp writes it, so the file must still exist at send time.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), avatarFile);
        // The file is sent under the form field upfile, next to the plain params map.
        MultipartBody.Part part = MultipartBody.Part
                .createFormData("upfile", avatarFile.getName() + ".png", requestBody);
        subscribe(uploadApiService.uploadFile(part, params), subscriber);
    }

    //修改用户的相关信息
    public void modifyUserInfo(SimpleSubscriber<StateDescribeBean<ModifyBean>> subscriber, ModifyBean modifyBean) {
        // modifyBean must be non-null; its six getters are copied as-is, and null fields are
        // handled as in buildSignedParams.
        HashMap<String, String> params = buildCommonParams("User.modifyUserInfo");
        params.put("user_id", modifyBean.getUser_id());
        params.put("nick_name", modifyBean.getNick_name());
        params.put("sex", modifyBean.getSex());
        params.put("avatar", modifyBean.getAvatar());
        params.put("address", modifyBean.getAddress());
        params.put("signature", modifyBean.getSignature());
        subscribe(apiService.modifyInfo(buildSignedParams(params)), subscriber);
    }

    //换庄
    public void changeDealer(SimpleSubscriber<StateDescribeBean<UserBean>> subscriber,
                             String liveId,
                             String loopId,
                             String userId) {
        // loopId goes with liveId and userId; the reply is a StateDescribeBean<UserBean>.
        HashMap<String, String> params = buildCommonParams("Game.ChangeDealer");
        params.put("live_id", liveId);
        params.put("loop_id", loopId);
        params.put("user_id", userId);
        subscribe(apiService.getUser(buildSignedParams(params)), subscriber);
    }

    //直播结束信息
    public void liveEnd(SimpleSubscriber<StateDescribeBean<LiveEndInfo>> subscriber,
                        String liveId,
                        String userId,
                        String chatroomId) {
        // chatroomId is sent along with the live and user ids.
        HashMap<String, String> params = buildCommonParams("Live.liveEnd");
        params.put("live_id", liveId);
        params.put("user_id", userId);
        params.put("chatroom_id", chatroomId);
        subscribe(apiService.getLiveEndInfo(buildSignedParams(params)), subscriber);
    }

    //用户设置密码的接口
    public void setPassword(SimpleSubscriber<StateDescribeBean<UserBean>> subscriber,
                            String phone,
                            String password) {
        // The account is identified by phone alone; the new password travels only inside the
        // encrypted JSON.
        HashMap<String, String> params = buildCommonParams("User.SetPassword");
        params.put("phone", phone);
        params.put("password", password);
        subscribe(apiService.getUserProfile(buildSignedParams(params)), subscriber);
    }

    //设置庄家结果
    public void setDealerResult(SimpleSubscriber<StateDescribeBean<Boolean>> subscriber,
                                String gid,
                                String liveId,
                                String loopId,
                                String chatroomId) {
        // No user id is sent; the game is named by gid, live_id, loop_id and chatroom_id.
        HashMap<String, String> params = buildCommonParams("Game.SetDealerResult");
        params.put("gid", gid);
        params.put("live_id", liveId);
        params.put("loop_id", loopId);
        params.put("chatroom_id", chatroomId);
        subscribe(apiService.changeStatus(buildSignedParams(params)), subscriber);
    }

    //获取用户使用协议
    public void getUserAgreement(SimpleSubscriber<StateDescribeBean<String>> subscriber) {
        // Only common fields; the agreement text arrives as a String payload.
        HashMap<String, String> params = buildCommonParams("Note.UserAgreement");
        subscribe(apiService.fetchText(buildSignedParams(params)), subscriber);
    }

    //设置直播间的相关信息以及预览
    public void setLivePreview(SimpleSubscriber<StateDescribeBean<HomepageBean.LiveInfoBean>> subscriber,
                               String user_id,
                               String live_name,
                               String cover_url,
                               String ticket_price,
                               String start_time,
                               String time_length) {
        // start_time and time_length are forwarded as the caller's text, so their format is set by
        // the caller.
        HashMap<String, String> params = buildCommonParams("Live.SetLivePreview");
        params.put("user_id", user_id);
        params.put("live_name", live_name);
        params.put("cover_url", cover_url);
        params.put("ticket_price", ticket_price);
        params.put("start_time", start_time);
        params.put("time_length", time_length);
        subscribe(apiService.getLiveInfo(buildSignedParams(params)), subscriber);
    }

    //赠送礼包
    public void sendPackage(SimpleSubscriber<StateDescribeBean<SendGiftBen>> subscriber,
                            String user_id,
                            String giftPackageId) {
        // Only the user and package ids are added; the reply is a SendGiftBen.
        HashMap<String, String> params = buildCommonParams("Gift.SendPackage");
        params.put("user_id", user_id);
        params.put("gift_package_id", giftPackageId);
        subscribe(apiService.sendGift(buildSignedParams(params)), subscriber);
    }

    //下单接口
    public void placeOrder(SimpleSubscriber<StateDescribeBean<PayOrderBean>> subscriber,
                           String user_id,
                           HashMap<String, String> orderInfo) {
        // orderInfo must use the keys key_pay_tyep, key_price, key_operation_id and
        // key_operation_value exactly; they are renamed to type, money, operation_id and
        // operation_value, and a missing key yields null.
        HashMap<String, String> params = buildCommonParams("Pay.PlaceOrder");
        params.put("user_id", user_id);
        params.put("type", orderInfo.get("key_pay_tyep"));
        params.put("money", orderInfo.get("key_price"));
        params.put("operation_id", orderInfo.get("key_operation_id"));
        params.put("operation_value", orderInfo.get("key_operation_value"));
        subscribe(apiService.createPayOrder(buildSignedParams(params)), subscriber);
    }

    //查询订单结果
    public void queryOrder(SimpleSubscriber<StateDescribeBean<UserBean>> subscriber,
                           String user_id,
                           String payNo,
                           String service) {
        // service is supplied by the caller, so one method can query several order services; payNo
        // is sent under order_no.
        HashMap<String, String> params = buildCommonParams(service);
        params.put("user_id", user_id);
        params.put("order_no", payNo);
        subscribe(apiService.getUserDetail(buildSignedParams(params)), subscriber);
    }

    //发送私信礼物
    public void sendMessageGift(SimpleSubscriber<StateDescribeBean<Boolean>> subscriber,
                                String user_id,
                                String toUserId,
                                String gift_id,
                                String gift_num) {
        // Both sender and receiver ids are sent, plus gift id and count as text.
        HashMap<String, String> params = buildCommonParams("Gift.SendMessageGift");
        params.put("user_id", user_id);
        params.put("to_user_id", toUserId);
        params.put("gift_id", gift_id);
        params.put("gift_num", gift_num);
        subscribe(apiService.submitForm(buildSignedParams(params)), subscriber);
    }

    //获取服务器最新的版本信息
    public void getNewVersion(SimpleSubscriber<StateDescribeBean<VersionBean>> subscriber) {
        // Only common fields; version_code among them lets the reply be compared against the
        // running build.
        HashMap<String, String> params = buildCommonParams("App.GetNewVersion");
        subscribe(apiService.getVersion(buildSignedParams(params)), subscriber);
    }

    //举报
    public void report(SimpleSubscriber<StateDescribeBean<Boolean>> subscriber,
                       String user_id,
                       String to_user_id,
                       String type,
                       String content) {
        // type and content are forwarded as text without checks.
        HashMap<String, String> params = buildCommonParams("App.Report");
        params.put("user_id", user_id);
        params.put("to_user_id", to_user_id);
        params.put("type", type);
        params.put("content", content);
        subscribe(apiService.updateSetting(buildSignedParams(params)), subscriber);
    }

    //关于金币的相关信息
    public void getAboutCoin(SimpleSubscriber<StateDescribeBean<String>> subscriber) {
        HashMap<String, String> params = buildCommonParams("Note.AboutCoin");
        // Only common fields; the reply payload is a String.
        subscribe(apiService.getAddress(buildSignedParams(params)), subscriber);
    }

    //判断是否已关注该用户
    public void isMyFollow(SimpleSubscriber<StateDescribeBean<Boolean>> subscriber,
                           String user_id,
                           String to_user_id) {
        // The answer comes back as a Boolean payload.
        HashMap<String, String> params = buildCommonParams("Personal.IsMyFollow");
        params.put("user_id", user_id);
        params.put("to_user_id", to_user_id);
        subscribe(apiService.followUser(buildSignedParams(params)), subscriber);
    }

    //发送新人礼物
    public void sendNewUserGiftMessage(SimpleSubscriber<StateDescribeBean<Boolean>> subscriber, String user_id) {
        // Only user_id is added to the common fields.
        HashMap<String, String> params = buildCommonParams("InstantMessage.SendNewUserGiftMessage");
        params.put("user_id", user_id);
        subscribe(apiService.updateCashInfo(buildSignedParams(params)), subscriber);
    }

    //意见反馈
    public void sendFeedback(SimpleSubscriber<StateDescribeBean<Boolean>> subscriber,
                             String user_id,
                             String type,
                             String content) {
        // Same keys as report except there is no to_user_id.
        HashMap<String, String> params = buildCommonParams("App.SendFeedback");
        params.put("user_id", user_id);
        params.put("type", type);
        params.put("content", content);
        subscribe(apiService.applyForCash(buildSignedParams(params)), subscriber);
    }

    //获取广告
    public void getAd(SimpleSubscriber<StateDescribeBean<AdBean>> subscriber) {
        HashMap<String, String> params = buildCommonParams("Ad.GetAd");
        // Only common fields; the reply is an AdBean.
        subscribe(apiService.getAd(buildSignedParams(params)), subscriber);
    }

    //获取当前的地理位置
    public void getAddress(SimpleSubscriber<StateDescribeBean<LocationBean>> subscriber) {
        HashMap<String, String> params = buildCommonParams("Mobile.GetAdd");
        // No coordinates are sent, only the common fields, so the reply is based on what the
        // request itself carries.
        subscribe(apiService.getLocation(buildSignedParams(params)), subscriber);
    }

    //联系我们的相关信息
    public void getContactUs(SimpleSubscriber<StateDescribeBean<String>> subscriber) {
        HashMap<String, String> params = buildCommonParams("App.ContactUs");
        subscribe(apiService.getNotice(buildSignedParams(params)), subscriber);
    }

    //帮助部分的相关信息
    public void getHelp(SimpleSubscriber<StateDescribeBean<String>> subscriber) {
        HashMap<String, String> params = buildCommonParams("App.Help");
        subscribe(apiService.fetchAgreement(buildSignedParams(params)), subscriber);
    }

    //获取直播间热度信息
    public void getLivePop(SimpleSubscriber<StateDescribeBean<LivePopBean>> subscriber,
                           String user_id,
                           String liveId) {
        // Both the viewer's id and the live id are sent.
        HashMap<String, String> params = buildCommonParams("Live.Pop");
        params.put("user_id", user_id);
        params.put("live_id", liveId);
        subscribe(apiService.getLivePop(buildSignedParams(params)), subscriber);
    }

    //获取启动页信息
    public void getLoadingIcon(SimpleSubscriber<StateDescribeBean<LoadingBean>> subscriber) {
        // Only common fields; the start screen data arrives as a LoadingBean.
        HashMap<String, String> params = buildCommonParams("App.GetLoadindIcon");
        subscribe(apiService.getLoading(buildSignedParams(params)), subscriber);
    }

    //获取充值记录
    public void getRechargeLog(SimpleSubscriber<StateDescribeBean<List<RecordBean>>> subscriber,
                               String user_id,
                               String mold,
                               int page_no,
                               int page_size) {
        // mold is forwarded unchanged beside the paging values.
        HashMap<String, String> params = buildCommonParams("Expense.RechargeLog");
        params.put("user_id", user_id);
        params.put("mold", mold);
        params.put("page_no", String.valueOf(page_no));
        params.put("page_size", String.valueOf(page_size));
        subscribe(apiService.listRecords(buildSignedParams(params)), subscriber);
    }

    //游戏按键状态设置(参数不经签名直接提交)
    public void setGameButton(SimpleSubscriber<StateDescribeBean<Boolean>> subscriber,
                              String gid,
                              String live_id,
                              int status) {
        // The map goes straight to redeemCode, so the server receives the common keys, gid,
        // live_id and status as top-level fields with no sign and no params wrapper, and this map
        // is not cleared.
        HashMap<String, String> params = buildCommonParams("Game.GameButton");
        params.put("gid", gid);
        params.put("live_id", live_id);
        params.put("status", String.valueOf(status));
        subscribe(apiService.redeemCode(params), subscriber);
    }

    //判断今天签到与否
    public void hadSignToday(SimpleSubscriber<StateDescribeBean<Boolean>> subscriber, String user_id) {
        // Asks only for a Boolean; signToday performs the sign-in.
        HashMap<String, String> params = buildCommonParams("Task.HadSignToday");
        params.put("user_id", user_id);
        subscribe(apiService.bindAccount(buildSignedParams(params)), subscriber);
    }

    //每日签到
    public void signToday(SimpleSubscriber<StateDescribeBean<WealthBean>> subscriber, String user_id) {
        // The reply is a WealthBean rather than a flag.
        HashMap<String, String> params = buildCommonParams("Task.SignToday");
        params.put("user_id", user_id);
        subscribe(apiService.getWealth(buildSignedParams(params)), subscriber);
    }

    //判断是否已经领取vip礼包
    public void hadGetVipPackage(SimpleSubscriber<StateDescribeBean<Boolean>> subscriber, String user_id, String package_id) {
        // Check step paired with gainVipPackage; both send the same user_id and package_id keys.
        HashMap<String, String> params = buildCommonParams("Vip.HadGetPackage");
        params.put("user_id", user_id);
        params.put("package_id", package_id);
        subscribe(apiService.cash(buildSignedParams(params)), subscriber);
    }

    //领取VIP套餐
    public void gainVipPackage(SimpleSubscriber<StateDescribeBean<WealthBean>> subscriber, String user_id, String package_id) {
        // Same keys as hadGetVipPackage; the reply carries a WealthBean.
        HashMap<String, String> params = buildCommonParams("Vip.GainVipPackage");
        params.put("user_id", user_id);
        params.put("package_id", package_id);
        subscribe(apiService.getWealthDetail(buildSignedParams(params)), subscriber);
    }

    //获取任务奖励
    public void gainTaskReward(SimpleSubscriber<StateDescribeBean<WealthBean>> subscriber, String user_id, String task_id) {
        // task_id names which reward to claim; the reply is a WealthBean.
        HashMap<String, String> params = buildCommonParams("Task.GainTaskReward");
        params.put("user_id", user_id);
        params.put("task_id", task_id);
        subscribe(apiService.getWealthSummary(buildSignedParams(params)), subscriber);
    }

    //获取金币充值列表
    public void getRechargeCoinItemList(SimpleSubscriber<StateDescribeBean<List<RechargeCoinBean>>> subscriber) {
        // Only common fields; the items arrive as RechargeCoinBean entries.
        HashMap<String, String> params = buildCommonParams("Pay.GetRechargeCoinItemList");
        subscribe(apiService.listRechargeCoins(buildSignedParams(params)), subscriber);
    }

    //获取抽奖信息
    public void getLottery(SimpleSubscriber<StateDescribeBean<LotteryBean>> subscriber, String user_id, String service) {
        // service comes from the caller, so several lottery services share this method; only
        // user_id is added.
        HashMap<String, String> params = buildCommonParams(service);
        params.put("user_id", user_id);
        subscribe(apiService.drawLottery(buildSignedParams(params)), subscriber);
    }

    /**
     * Raw types let every typed Observable and subscriber share this one helper. The request
     * starts as soon as subscribe runs; network work happens on the IO scheduler and results reach
     * the subscriber on the Android main thread, so callbacks may touch views. Unsubscribing is
     * also moved to IO. Nothing is returned, so cancelling has to go through the subscriber
     * itself.
     */
    private void subscribe(Observable observable, Subscriber subscriber) {
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /*
     * 通用入参构造
     * channel:渠道id
     * os:手机系统 Android
     * version_name:版本名
     * version_code：版本号
     * imei:设备id
     * service:服务接口
     */
    private HashMap<String, String> buildCommonParams(String service) {
        // DeviceManager values are read on every call, so each request carries the values current
        // at that moment; service holds the interface name, for example "Home.GetBannerList".
        HashMap<String, String> params = new HashMap<>();
        params.put("channel", DeviceManager.getInstance().getChannelId());
        params.put("os", "Android");
        params.put("version_name", DeviceManager.getInstance().getVersionName());
        params.put("version_code", DeviceManager.getInstance().getVersionCode());
        params.put("imei", DeviceManager.getInstance().getDeviceId());
        params.put("service", service);
        return params;
    }

    /*
     * 通用入参签名与加密
     * 1.按key的字母顺序,生成"&"分隔的字符串(value经URL编码): key1=value1&key2=value2
     * 2.将上面的字符串拼接signSecret: key1=value1&key2=value2@signSecret
     * 3.把其中的*替换为%2A后做md5,结果作为sign字段加入参数
     * 4.全部参数转成json并加密,包装成 {"params":加密串} 返回
     */
    private HashMap<String, String> buildSignedParams(HashMap<String, String> params) {
        // The signing text is built from the map as it stands, so every field must be put before
        // this call; anything added later would not be signed.
        StringBuilder builder = new StringBuilder();
        Object[] keyArr = params.keySet().toArray();
        // Keys sort by String natural order, so "page_no" precedes "page_size" and "version_code"
        // precedes "version_name"; any change to a key name can move its place in the signing
        // text.
        Arrays.sort(keyArr);
        for (int i = 0; i < keyArr.length; i++) {
            try {
                // The first pair has no leading "&", giving text such as
                // "channel=...&imei=...&os=Android".
                if (0 == builder.length()) {
                    // URLEncoder uses form encoding: a space becomes "+", but "*" is left
                    // unchanged, which is why it is replaced before hashing.
                    builder.append(keyArr[i]).append("=").append(URLEncoder.encode(params.get(keyArr[i]), "UTF-8"));
                } else {
                    builder.append("&").append(keyArr[i]).append("=").append(URLEncoder.encode(params.get(keyArr[i]), "UTF-8"));
                }
            } catch (Exception e) {
                // An encode failure, such as the NullPointerException a null value causes, prints
                // the trace and drops only that pair from the signing text; the key stays in
                // params and still goes out in the JSON.
                e.printStackTrace();
            }
        }
        // The secret follows the last pair after "@", for example "...&version_name=1.0@" followed
        // by signSecret.
        builder.append("@").append(signSecret);
        // 签名原文含密钥,仅在调试包中输出
        if (debuggable) {
            Logger.log("MD5前:" + builder);
        }

        // The replacement runs over the whole text, secret included; a value "a*b" stays "a*b"
        // after URLEncoder and is hashed as "a%2Ab".
        String sign = MD5.encode(builder.toString().replace("*", "%2A"));
        Logger.log("MD5后:" + sign);

        // sign is added only after the text is hashed, so it never signs itself; the JSON then
        // holds every input key plus sign.
        params.put("sign", sign);

        // The JSON is built from the same map, so it holds raw values rather than the URL-encoded
        // ones that were signed.
        String json = toEncryptedJson(params);
        HashMap<String, String> encryptedParams = new HashMap<>();
        encryptedParams.put("params", json);
        // The caller's map is emptied after the JSON has been built; the returned map is a new one
        // holding only the key params. Each public method builds a fresh map, so nothing reads the
        // emptied one afterwards.
        params.clear();
        return encryptedParams;
    }

    /**
     * Each entry becomes a string property in HashMap order, which does not matter because the
     * signature is computed separately from sorted keys. Gson stores a null value as JSON null.
     */
    private String toEncryptedJson(HashMap<String, String> params) {
        JsonObject jsonObject = new JsonObject();
        Set<Map.Entry<String, String>> entrySet = params.entrySet();
        for (Map.Entry<String, String> entry : entrySet) {
            jsonObject.addProperty(entry.getKey(), entry.getValue());
        }
        String json = jsonObject.toString();
        // 明文json可能含密码,仅在调试包中输出
        if (debuggable) {
            Logger.log("生成的json:" + json);
        }
        // The string from EncrypUtil is returned as-is and becomes the only value sent under
        // params.
        String encryptString = EncrypUtil.encryptString(json);
        Logger.log("加密字符串:" + encryptString);
        return encryptString;
    }
}
