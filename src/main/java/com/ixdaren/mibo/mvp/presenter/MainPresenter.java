/*
 * Drives the main screen: it loads banners and pages of live rooms from DataManager, caches the
 * banners and the first page of lives in PreferencesUtil as JSON, and reads them back through
 * getCachedBanners and getCachedLives. A tap on a live room goes through enterLive, which either
 * opens the anchor's start dialog or checks ticket and status before loadLiveInfo picks the player
 * activity. Every network callback reaches the view only while isViewAttached() holds. The page
 * counter and the user snapshot taken at construction are shared by all requests.
 */
package com.ixdaren.mibo.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ixdaren.mibo.base.BasePresenter;
import com.ixdaren.mibo.bean.AnchorEntryBean;
import com.ixdaren.mibo.bean.BannerBean;
import com.ixdaren.mibo.bean.LiveListBean;
import com.ixdaren.mibo.bean.ShareBean;
import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.bean.UserEntryBean;
import com.ixdaren.mibo.dialog.GiftFristDialog;
import com.ixdaren.mibo.dialog.LiveOnDialog;
import com.ixdaren.mibo.mvp.view.MainMvpView;
import com.ixdaren.mibo.retrofit.DataManager;
import com.ixdaren.mibo.retrofit.SimpleSubscriber;
import com.ixdaren.mibo.ui.activity.LiveActivity;
import com.ixdaren.mibo.ui.activity.NoanchorActivity;
import com.ixdaren.mibo.ui.activity.PlayerActivity;
import com.ixdaren.mibo.util.GsonHelper;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.PreferencesUtil;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainPresenter extends BasePresenter<MainMvpView> {

    DataManager dataManager;
    /**
     * Next page number sent to getLiveList. A first-page load resets it to 1, and only a non-empty
     * success advances it, so a failed or empty load asks for the same page again.
     */
    int page = 1;
    private final int pageSize = 10;
    /**
     * Snapshot of the signed-in user taken once at construction. Its id goes with the live list,
     * entry and anchor requests, and enterLive compares it with anchor_id.
     */
    UserBean user;

    public MainPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
        user = PreferencesUtil.getInstance().getUser();
    }

    public void loadBanners() {
        dataManager.getBannerList(new SimpleSubscriber<StateDescribeBean<List<BannerBean>>>() {
            @Override
            public void onSuccess(StateDescribeBean<List<BannerBean>> listStateDescribeBean) {

                // The cache is written before the attached check, so it is refreshed even when no
                // view is showing it. getCachedBanners reads this key back.
                PreferencesUtil.getInstance().putString("main_cache_banner", GsonHelper.toJson(listStateDescribeBean.getData()));

                if (isViewAttached()) {
                    getView().showMainBanners(listStateDescribeBean.getData());
                }
            }

            @Override
            public void onFailure(int code, String msg) {

                if (isViewAttached()) {
                    getView().showError(code, msg);
                }
            }
        });
    }

    /**
     * Returns the last cached first page of lives, or an empty list when the key is empty or
     * missing. Only loadLives with isRefresh false writes this key.
     */
    public List<LiveListBean> getCachedLives() {
        List<LiveListBean> liveListBeanList = new ArrayList<>();
        String json = PreferencesUtil.getInstance().getString("main_cache_list");
        Logger.log("json:" + json);
        if (!TextUtils.isEmpty(json)) {
            liveListBeanList = parseJsonList(json, LiveListBean.class);
        }

        return liveListBeanList;
    }

    /**
     * Returns the banners saved by the last successful loadBanners, or an empty list when nothing
     * is cached.
     */
    public List<BannerBean> getCachedBanners() {
        List<BannerBean> bannerBeanList = new ArrayList<>();
        String json = PreferencesUtil.getInstance().getString("main_cache_banner");
        Logger.log("json:" + json);
        if (!TextUtils.isEmpty(json)) {
            bannerBeanList = parseJsonList(json, BannerBean.class);
        }
        return bannerBeanList;
    }

    /**
     * 解析json列表
     */
    private <E> ArrayList<E> parseJsonList(String json, Class<E> clazz) {
        // Empty input yields an empty list. Otherwise the text must be a JSON array, because
        // getAsJsonArray throws IllegalStateException for an object or primitive. Each element is
        // mapped to clazz with the shared Gson, so a cached array of three objects gives three
        // beans.
        ArrayList<E> list = new ArrayList<>();
        if (!TextUtils.isEmpty(json)) {
            JsonParser parser = new JsonParser();
            JsonElement el = parser.parse(json);

            for (JsonElement e : el.getAsJsonArray()) {
                list.add(GsonHelper.getGson().fromJson(e, clazz));
            }
            Logger.log("size:" + list.size());
        }

        return list;
    }

    /**
     * isRefresh false requests page 1 and replaces the view's list. isRefresh true requests the
     * current page and appends to it. Example: a successful call with false and then one with true
     * request pages 1 and 2 and leave page at 3.
     */
    public void loadLives(boolean isRefresh) {
        if (!isRefresh) {
            page = 1;
        }
        dataManager.getLiveList(new SimpleSubscriber<StateDescribeBean<List<LiveListBean>>>() {
            @Override
            public void onSuccess(StateDescribeBean<List<LiveListBean>> listStateDescribeBean) {
                Logger.log("onSuccess:" + listStateDescribeBean.getData().size());
                if (isViewAttached()) {
                    if (!isRefresh) {
                        // Only first-page results are cached, and only while a view is attached,
                        // so appended pages never overwrite the cached top of the list.
                        PreferencesUtil.getInstance().putString("main_cache_list", GsonHelper.toJson(listStateDescribeBean.getData()));
                    }
                    if (listStateDescribeBean.getData().size() == 0) {
                        // Empty data gives -2 with a no-more-content message when paging on, or -3
                        // with a fetch-failed message for a first page. page is not advanced in
                        // either case.
                        getView().showError(isRefresh ? -2 : -3, isRefresh ? "没有更多内容了" : "数据获取失败");
                    } else {
                        getView().showMainLiveList(listStateDescribeBean.getData(), isRefresh);
                        page++;
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (isViewAttached()) {
                    // Paging failures reach the view as -2, the same code as an empty further
                    // page. First-page failures pass the server code through.
                    getView().showError(isRefresh ? -2 : code, msg);
                }
            }
        }, user.getId(), page, pageSize);
    }

    /**
     * The current user is the anchor when the ids match. That user gets the start dialog unless
     * the live has status "3". Any other user needs a ticket price of "0" or a paid flag before
     * the status is checked.
     */
    public void enterLive(Context context, LiveListBean liveListBean, int position) {
        if (!TextUtils.equals(user.getId(), liveListBean.getAnchor_id())) {
            // The price is compared as the exact string "0", so a value such as "0.00" goes down
            // the paid branch.
            if (TextUtils.equals(liveListBean.getTicket_price(), "0")) {
                handleLiveStatus(context, liveListBean);
            } else {
                if (liveListBean.isIs_pay()) {
                    handleLiveStatus(context, liveListBean);
                } else {
                    // For an unpaid ticket, no request is made; the view only receives the tapped
                    // position through showUnreadCount.
                    if (isViewAttached())
                        getView().showUnreadCount(position);
                }
            }
        } else {
            if (!TextUtils.equals(liveListBean.getStatus(), "3")) {
                // Integer.parseInt throws NumberFormatException if the live id is not a decimal
                // integer.
                showLiveOnDialog(context, Integer.parseInt(liveListBean.getId()), liveListBean.getCover_url());
            } else {
                if (isViewAttached()) {
                    getView().showError(405, "直播已结束");
                }
            }
        }
    }

    private void showLiveOnDialog(final Context context, final int liveId, final String cover_url) {
        // On confirm, the dialog's quality, acceleration and password values feed anchorEntry. Its
        // result, the cover URL and the two settings become extras for LiveActivity.
        LiveOnDialog liveOnDialog = new LiveOnDialog(context);
        liveOnDialog.setCallback(new LiveOnDialog.LiveOnCallback() {
            @Override
            public void onConfirm(final int videoQuality, final int hardwareAccel, String live_pwd) {
                dataManager.anchorEntry(new SimpleSubscriber<StateDescribeBean<AnchorEntryBean>>() {
                    @Override
                    public void onSuccess(StateDescribeBean<AnchorEntryBean> stateDescribeBean) {
                        if (isViewAttached()) {
                            Intent intent = new Intent(context, LiveActivity.class);
                            intent.putExtra("live_info", stateDescribeBean.getData());
                            intent.putExtra("live_img", cover_url);
                            intent.putExtra("live_video", videoQuality);
                            intent.putExtra("live_camera", hardwareAccel);
                            context.startActivity(intent);
                            getView().hideMainLoading();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (isViewAttached()) {
                            getView().showError(code, msg);
                        }
                    }
                }, liveId, user.getId(), live_pwd);
            }
        });

        // show() returns at once, so loading is hidden while the dialog waits for input. A
        // successful confirm hides it again after starting LiveActivity.
        liveOnDialog.show();

        if (isViewAttached()) {
            getView().hideMainLoading();
        }
    }


    /**
     * Fetches the entry data for a live and opens NoanchorActivity when live_info type is "1", or
     * PlayerActivity for any other type. Each branch sends its own analytics event to both TCAgent
     * and MobclickAgent.
     */
    public void loadLiveInfo(final Context context, final String liveId, final String ticket_price) {
        dataManager.userEntryOrExit(new SimpleSubscriber<StateDescribeBean<UserEntryBean>>() {
            @Override
            public void onSuccess(StateDescribeBean<UserEntryBean> liveListBeanStateDescribeBean) {
                if (isViewAttached()) {

                    if (TextUtils.equals(liveListBeanStateDescribeBean.getData().getLive_info().getType(), "1")) {
                        TCAgent.onEvent(context, "点击直播列表", "无主播场");
                        MobclickAgent.onEvent(context, "点击直播列表", "无主播场");
                        Logger.log("Liveinfo:" + GsonHelper.toJson(liveListBeanStateDescribeBean.getData().getLive_info()));
                        Intent intent = new Intent(context, NoanchorActivity.class);
                        intent.putExtra("head_list", liveListBeanStateDescribeBean.getData());
                        intent.putExtra("room_id", liveListBeanStateDescribeBean.getData().getLive_info().getChatroom_id());
                        intent.putExtra("live_id", liveId);
                        context.startActivity(intent);
                    } else {

                        //跳转直播
                        Map<String, String> map = new HashMap<>();
                        map.put("直播ID", liveId);
                        map.put("门票价格", ticket_price);
                        map.put("是否有主播", "直播场");
                        TCAgent.onEvent(context, "点击直播列表", "", map);
                        MobclickAgent.onEvent(context, "点击直播列表", map);
                        Intent intent = new Intent(context, PlayerActivity.class);
                        intent.putExtra("look_url", liveListBeanStateDescribeBean.getData().getLive_info().getLook_url());
                        intent.putExtra("head_list", liveListBeanStateDescribeBean.getData());
                        intent.putExtra("room_id", liveListBeanStateDescribeBean.getData().getLive_info().getChatroom_id());
                        intent.putExtra("live_id", liveId);
                        intent.putExtra("live_bg", liveListBeanStateDescribeBean.getData().getLive_info().getCover_url());
                        context.startActivity(intent);
                    }

                    // Runs after either activity start, and only while attached, because the whole
                    // success branch sits inside the attached check.
                    getView().hideMainLoading();

                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (isViewAttached()) {
                    getView().showError(code, msg);
                }
            }
        }, liveId, user.getId(), true);
    }


    /**
     * Requests share data for the given user, live and status and hands it unchanged to
     * showMainShare.
     */
    public void loadShareInfo(String user_id, String live_id, String live_status) {
        dataManager.getShareInfo(new SimpleSubscriber<StateDescribeBean<ShareBean>>() {
            @Override
            public void onSuccess(StateDescribeBean<ShareBean> shareBeanStateDescribeBean) {
                ShareBean shareBean = shareBeanStateDescribeBean.getData();
                if (isViewAttached()) {
                    Logger.log("shareBean", GsonHelper.toJson(shareBean));
                    getView().showMainShare(shareBeanStateDescribeBean.getData());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (isViewAttached()) {
                    getView().showError(code, msg);
                }
            }
        }, user_id, live_id, live_status);

    }


    /**
     * Reports a completed share with its shareType and passes the server's returned ShareBean to
     * showMainShareResult.
     */
    public void uploadShare(ShareBean shareBean, int shareType) {
        dataManager.setShareResult(new SimpleSubscriber<StateDescribeBean<ShareBean>>() {
            @Override
            public void onSuccess(StateDescribeBean<ShareBean> shareBeanStateDescribeBean) {
                if (isViewAttached()) {
                    Logger.log("getShareResult", GsonHelper.toJson(shareBeanStateDescribeBean.getData()));
                    getView().showMainShareResult(shareBeanStateDescribeBean.getData());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (isViewAttached()) {
                    getView().showError(code, msg);
                }
            }
        }, shareBean, shareType);

    }


    /**
     * Status "2" fetches entry data, and "1" and "3" report not-started and ended with code 405.
     * Any other status value does nothing, with no error and no loading change.
     */
    private void handleLiveStatus(Context context, LiveListBean liveListBean) {
        if (TextUtils.equals(liveListBean.getStatus(), "2")) {
            loadLiveInfo(context, liveListBean.getId(), liveListBean.getTicket_price());
        } else if (TextUtils.equals(liveListBean.getStatus(), "1")) {
            if (isViewAttached()) {
                getView().showError(405, "直播尚未开始");
            }
        } else if (TextUtils.equals(liveListBean.getStatus(), "3")) {
            if (isViewAttached()) {
                getView().showError(405, "直播已结束");
            }
        }
    }

    /**
     * Reads the user from PreferencesUtil at call time rather than the user field. The dialog
     * shows when the first-charge package flag is false and the coin count is below 100000, e.g.
     * "99999" shows it and "100000" does not. Long.parseLong throws NumberFormatException on a
     * non-numeric coin_num.
     */
    public void showFirstChargeGift(Context context) {
        if (!PreferencesUtil.getInstance().getUser().isFirst_charge_package() && Long.parseLong(PreferencesUtil.getInstance().getUser().getCoin_num()) < 100000) {
            GiftFristDialog giftFristDialog = new GiftFristDialog(context);
            giftFristDialog.show();
        }
    }

    /**
     * True only when the stay package flag is false and the coins are below 50000. Example:
     * "49999" gives true, "50000" gives false. It reads the user at call time and throws
     * NumberFormatException for a non-numeric coin count.
     */
    public boolean shouldShowStayGift() {
        boolean b = false;
        long myCoins = Long.parseLong(PreferencesUtil.getInstance().getUser().getCoin_num());
        if (!PreferencesUtil.getInstance().getUser().isStay_package() && myCoins < 50000) {
            b = true;
        }
        return b;
    }
}
