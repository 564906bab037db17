/*
 * Presents the game live-stream list and the actions around it: paging and caching the list,
 * deciding how a tapped stream is entered, sharing, daily sign-in, VIP packages, tasks and
 * lotteries. Each public method issues one DataManager request with a SimpleSubscriber. The
 * subscriber's callbacks pass the data, or the error code and message, to the GameMvpView. Most
 * callbacks first check isViewAttached, because the response can arrive after the view is gone.
 * enterLive routes viewers through handleLiveStatus to fetchLiveInfo, and routes the stream's own
 * anchor through showLiveOnDialog; both paths end by starting an activity. The list and entry
 * requests share the pageIndex paging state and the user read at construction.
 */
package com.ixdaren.mibo.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ixdaren.mibo.base.BasePresenter;
import com.ixdaren.mibo.bean.AnchorEntryBean;
import com.ixdaren.mibo.bean.LiveListBean;
import com.ixdaren.mibo.bean.LotteryBean;
import com.ixdaren.mibo.bean.ShareBean;
import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.bean.TaskBean;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.bean.UserEntryBean;
import com.ixdaren.mibo.bean.WealthBean;
import com.ixdaren.mibo.dialog.HejuDialog;
import com.ixdaren.mibo.dialog.LiveOnDialog;
import com.ixdaren.mibo.listener.HejuDialogCallback;
import com.ixdaren.mibo.mvp.view.GameMvpView;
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

/**
 * isViewAttached and getView are inherited from BasePresenter; every view call below is guarded by
 * the former except in the lottery dialog path.
 */
public class GamePresenter extends BasePresenter<GameMvpView> {

    /**
     * Source of all network calls; set only by the constructor.
     */
    DataManager dataManager;
    /**
     * Read from PreferencesUtil once in the constructor and never reassigned here. Its id is sent
     * with the list, entry and anchor-entry requests. drawLotteryAndShow reads the stored user
     * afresh instead.
     */
    UserBean currentUser;
    /**
     * Number of items requested per page of the live list.
     */
    private final int pageSize = 10;
    /**
     * Page sent by the next loadLiveList call. It starts at 1, goes back to 1 on a non-pull load,
     * and rises by one after each non-empty page. Example: load(false) asks for page 1 and leaves
     * 2; load(true) then asks for page 2, and an empty reply keeps it at 2.
     */
    int pageIndex = 1;

    public GamePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
        currentUser = PreferencesUtil.getInstance().getUser();
    }

    /**
     * pullToRefresh true continues from the current pageIndex and appends; false restarts at page
     * 1 and refreshes the cache. pageIndex is read when the request is built, so the request uses
     * the value before this call's success increments it.
     */
    public void loadLiveList(boolean pullToRefresh) {
        if (!pullToRefresh) pageIndex = 1;
        dataManager.getGameList(new SimpleSubscriber<StateDescribeBean<List<LiveListBean>>>() {
            @Override
            public void onSuccess(StateDescribeBean<List<LiveListBean>> listStateDescribeBean) {
                Logger.log("getGameLiveList:" + listStateDescribeBean.getData().size());
                if (isViewAttached()) {
                    // Only first-page loads are cached. The cache is written before the empty
                    // check, so an empty first page replaces the cache with an empty array.
                    if (!pullToRefresh)
                        PreferencesUtil.getInstance().putString("game_frm_cache_list", GsonHelper.toJson(listStateDescribeBean.getData()));
                    if (listStateDescribeBean.getData().size() == 0) {
                        // An empty page gives -2 with the no-more-content message when paging on,
                        // and -3 with the fetch-failed message on a first-page load.
                        getView().showError(pullToRefresh ? -2 : -3, pullToRefresh ? "没有更多内容了" : "数据获取失败");
                    } else {
                        getView().showGameLiveList(listStateDescribeBean.getData(), pullToRefresh);
                        // Advanced only after a non-empty page is shown, so an empty or failed
                        // page is asked for again on the next call.
                        pageIndex++;
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // Paging failures are reported as -2 whatever the server code; first-page failures
                // keep the server code.
                if (isViewAttached()) getView().showError(pullToRefresh?-2:code, message);
            }
        }, currentUser.getId(), pageIndex, pageSize);
    }

    /**
     * A viewer enters directly when the ticket price string is exactly "0" or the stream is
     * already paid. Otherwise the view only receives coin_num through showCoinCount, and nothing
     * is entered.
     */
    public void enterLive(Context context, LiveListBean liveListBean, int coin_num) {
        if (!TextUtils.equals(currentUser.getId(), liveListBean.getAnchor_id())) {
            if (TextUtils.equals(liveListBean.getTicket_price(), "0"))
                handleLiveStatus(context, liveListBean);
            else
                if (liveListBean.isIs_pay())
                    handleLiveStatus(context, liveListBean);
                else if(isViewAttached()) getView().showCoinCount(coin_num);
        } else {
            // The stream's own anchor (ids match) gets the go-live dialog unless the status is
            // "3". Integer.parseInt throws NumberFormatException if the live id is not a plain
            // decimal number, so this path needs a numeric id.
            if (!TextUtils.equals(liveListBean.getStatus(), "3"))
                showLiveOnDialog(context, Integer.parseInt(liveListBean.getId()), liveListBean.getCover_url());
            else if(isViewAttached()) getView().showError(405, "直播已结束");
        }
    }

    /**
     * Shows LiveOnDialog. Its confirm callback registers the anchor's entry with the chosen
     * location. On success it opens LiveActivity with the entry data, the cover URL and the video
     * and camera switch values picked in the dialog.
     */
    private void showLiveOnDialog(Context context, int liveId, String coverUrl) {
        LiveOnDialog dialog = new LiveOnDialog(context);
        dialog.setCallback(new LiveOnDialog.LiveOnCallback() {
            @Override
            public void onConfirm(int videoSwitch, int cameraSwitch, String locationStr) {
                dataManager.anchorEntry(new SimpleSubscriber<StateDescribeBean<AnchorEntryBean>>() {
                    @Override
                    public void onSuccess(StateDescribeBean<AnchorEntryBean> anchorEntryBeanStateDescribeBean) {
                        if (isViewAttached()) {
                            Intent intent = new Intent(context, LiveActivity.class);
                            intent.putExtra("live_info", anchorEntryBeanStateDescribeBean.getData());
                            intent.putExtra("live_img", coverUrl);
                            intent.putExtra("live_video", videoSwitch);
                            intent.putExtra("live_camera", cameraSwitch);
                            context.startActivity(intent);
                            getView().hideTasks();
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (isViewAttached()) getView().showError(code, message);
                    }
                }, liveId, currentUser.getId(), locationStr);
            }
        });
        dialog.show();
        // hideTasks runs as soon as the dialog is shown, not after confirmation, so tasks are
        // hidden even if the dialog is never confirmed; a successful entry calls it again.
        if(isViewAttached()) getView().hideTasks();
    }

    /**
     * Calls userEntryOrExit with true for live_id and the current user. The returned live_info
     * type picks the activity: "1" opens NoanchorActivity, and any other type opens PlayerActivity
     * with the look URL and cover. Both analytics agents get the same event name; the live id and
     * ticket price map is attached only on the PlayerActivity branch.
     */
    public void fetchLiveInfo(Context context, String live_id, String ticketPrice) {
        dataManager.userEntryOrExit(new SimpleSubscriber<StateDescribeBean<UserEntryBean>>() {
            @Override
            public void onSuccess(StateDescribeBean<UserEntryBean> userEntryBeanStateDescribeBean) {
                if (isViewAttached()) {
                    if (TextUtils.equals(userEntryBeanStateDescribeBean.getData().getLive_info().getType(), "1")) { // 无主播场
                        TCAgent.onEvent(context, "点击直播列表", "无主播场");
                        MobclickAgent.onEvent(context, "点击直播列表", "无主播场");
                        Logger.log("Liveinfo:" + GsonHelper.toJson(userEntryBeanStateDescribeBean.getData().getLive_info()));
                        Intent intent = new Intent(context, NoanchorActivity.class);
                        intent.putExtra("head_list", userEntryBeanStateDescribeBean.getData());
                        intent.putExtra("room_id", userEntryBeanStateDescribeBean.getData().getLive_info().getChatroom_id());
                        intent.putExtra("live_id", live_id);
                        context.startActivity(intent);
                    } else {
                        // 有主播的直播场
                        Map<String, String> distinctMapID = new HashMap<String, String>();
                        distinctMapID.put("直播ID", live_id);
                        distinctMapID.put("门票价格", ticketPrice);
                        distinctMapID.put("是否有主播", "直播场");
                        TCAgent.onEvent(context, "点击直播列表", "", distinctMapID);
                        MobclickAgent.onEvent(context, "点击直播列表", distinctMapID);
                        Intent intent = new Intent(context, PlayerActivity.class);
                        intent.putExtra("look_url", userEntryBeanStateDescribeBean.getData().getLive_info().getLook_url());
                        intent.putExtra("head_list", userEntryBeanStateDescribeBean.getData());
                        intent.putExtra("room_id", userEntryBeanStateDescribeBean.getData().getLive_info().getChatroom_id());
                        intent.putExtra("live_id", live_id);
                        intent.putExtra("live_bg", userEntryBeanStateDescribeBean.getData().getLive_info().getCover_url());
                        context.startActivity(intent);
                    }
                    // Tasks are hidden after either activity is started.
                    getView().hideTasks();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (isViewAttached()) getView().showError(code, message);
            }
        }, live_id, currentUser.getId(), true);
    }

    /**
     * Maps status strings. "2" fetches entry info, while "1" and "3" report error 405 with the
     * not-started or ended message. Any other status, including null, does nothing.
     */
    private void handleLiveStatus(Context context, LiveListBean liveListBean) {
        if (TextUtils.equals(liveListBean.getStatus(), "2"))
            fetchLiveInfo(context, liveListBean.getId(), liveListBean.getTicket_price());
        else if (TextUtils.equals(liveListBean.getStatus(), "1")) {
            if(isViewAttached()) getView().showError(405, "直播尚未开始");
        } else {
            if (TextUtils.equals(liveListBean.getStatus(), "3") && isViewAttached())
                getView().showError(405, "直播已结束");
        }
    }

    /**
     * Requests share info for a partner type, stream and object, and hands the ShareBean to
     * showGameShare.
     */
    public void loadShareInfo(String parter_type, String live_id, String object_id) {
        dataManager.getShareInfo(new SimpleSubscriber<StateDescribeBean<ShareBean>>() {
            @Override
            public void onSuccess(StateDescribeBean<ShareBean> shareBeanStateDescribeBean) {
                ShareBean shareBean = shareBeanStateDescribeBean.getData();
                if (isViewAttached()) {
                    Logger.log("shareBean", GsonHelper.toJson(shareBean));
                    getView().showGameShare(shareBeanStateDescribeBean.getData());
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (isViewAttached()) getView().showError(code, message);
            }
        }, parter_type, live_id, object_id);
    }

    /**
     * Reports a finished share with its action code and passes the server's ShareBean to
     * showGameShareResult.
     */
    public void shareContent(ShareBean shareBean, int share_action) {
        dataManager.setShareResult(new SimpleSubscriber<StateDescribeBean<ShareBean>>() {
            @Override
            public void onSuccess(StateDescribeBean<ShareBean> shareBeanStateDescribeBean) {
                if (isViewAttached()) {
                    Logger.log("getShareResult", GsonHelper.toJson(shareBeanStateDescribeBean.getData()));
                    getView().showGameShareResult(shareBeanStateDescribeBean.getData());
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (isViewAttached()) getView().showError(code, message);
            }
        }, shareBean, share_action);
    }

    /**
     * Asks the server whether the user already signed in today and passes the Boolean to
     * showSignState.
     */
    public void checkSignedToday(String userId) {
        dataManager.hadSignToday(new SimpleSubscriber<StateDescribeBean<Boolean>>() {
            @Override
            public void onSuccess(StateDescribeBean<Boolean> booleanStateDescribeBean) {
                if (isViewAttached()) getView().showSignState(booleanStateDescribeBean.getData());
            }

            @Override
            public void onFailure(int code, String message) {
                if (isViewAttached()) getView().showError(code, message);
            }
        }, userId);
    }

    /**
     * Signs the user in for today and passes the resulting WealthBean to showWealth.
     */
    public void signIn(String userId) {
        dataManager.signToday(new SimpleSubscriber<StateDescribeBean<WealthBean>>() {
            @Override
            public void onSuccess(StateDescribeBean<WealthBean> loginBeanStateDescribeBean) {
                Logger.log("getSign", GsonHelper.toJson(loginBeanStateDescribeBean.getData()));
                if(isViewAttached()) getView().showWealth(loginBeanStateDescribeBean.getData());
            }

            @Override
            public void onFailure(int code, String message) {
                if (isViewAttached()) getView().showError(code, message);
            }
        }, userId);
    }

    /**
     * Asks whether the VIP package was already received and passes the Boolean to
     * showVipPackageState.
     */
    public void checkVipPackage(String userId, String packageId) {
        dataManager.hadGetVipPackage(new SimpleSubscriber<StateDescribeBean<Boolean>>() {
            @Override
            public void onSuccess(StateDescribeBean<Boolean> booleanStateDescribeBean) {
                if(isViewAttached()) getView().showVipPackageState(booleanStateDescribeBean.getData());
            }

            @Override
            public void onFailure(int code, String message) {
                // Unlike the other failure callbacks, this one also logs the message, and only
                // while the view is attached.
                if(isViewAttached()) {
                    getView().showError(code, message);
                    Logger.log("coder", message);
                }
            }
        }, userId, packageId);
    }

    /**
     * Claims the VIP package and passes the new WealthBean to updateWealth rather than showWealth.
     */
    public void receiveGift(String userId, String packageId) {
        dataManager.gainVipPackage(new SimpleSubscriber<StateDescribeBean<WealthBean>>() {
            @Override
            public void onSuccess(StateDescribeBean<WealthBean> booleanStateDescribeBean) {
                Logger.log("receiveGift", GsonHelper.toJson(booleanStateDescribeBean.getData()));
                if(isViewAttached()) getView().updateWealth(booleanStateDescribeBean.getData());
            }

            @Override
            public void onFailure(int code, String message) {
                if(isViewAttached()) getView().showError(code, message);
            }
        }, userId, packageId);
    }


    /**
     * Returns the list stored by the last first-page loadLiveList, or a new empty list when
     * nothing is stored; it makes no network call.
     */
    public List<LiveListBean> getCachedLiveList() {
        List<LiveListBean> listBeen = new ArrayList<>();
        String json = PreferencesUtil.getInstance().getString("game_frm_cache_list");
        Logger.log("json:"+(json));
        if (!TextUtils.isEmpty(json)) return parseJsonList(json, LiveListBean.class);
        else return listBeen;
    }

    /**
     * Parses a JSON array string element by element into eClass, using the shared Gson from
     * GsonHelper. Empty or null input gives an empty list; input that is not a JSON array makes
     * getAsJsonArray throw.
     */
    private <E> ArrayList<E> parseJsonList(String jsonList, Class<E> eClass) {
        ArrayList<E> list = new ArrayList<>();
        if (!TextUtils.isEmpty(jsonList)) {
            JsonArray array = new JsonParser().parse(jsonList).getAsJsonArray();
            for (JsonElement element : array) {
                list.add(GsonHelper.getGson().fromJson(element, eClass));
            }
            Logger.log("size:" + list.size());
        }

        return list;
    }

    /**
     * Loads the user's task list into showTasks.
     */
    public void loadTaskList(String userId) {
        dataManager.getTaskList(new SimpleSubscriber<StateDescribeBean<List<TaskBean>>>() {
            @Override
            public void onSuccess(StateDescribeBean<List<TaskBean>> taskBeanList) {
                Logger.log("getTaskList", GsonHelper.toJson(taskBeanList.getData()));
                if(isViewAttached()) getView().showTasks(taskBeanList.getData());
            }

            @Override
            public void onFailure(int code, String message) {
                if(isViewAttached()) getView().showError(code, message);
            }
        }, userId);
    }

    /**
     * Draws a lottery for a task and anchor and leaves the result to the view through
     * showLotteryResult.
     */
    public void drawLottery(String taskId, String anchorId) {
        dataManager.getLottery(new SimpleSubscriber<StateDescribeBean<LotteryBean>>() {
            @Override
            public void onSuccess(StateDescribeBean<LotteryBean> lotteryBeanStateDescribeBean) {
                if(isViewAttached()) getView().showLotteryResult(lotteryBeanStateDescribeBean.getData());
            }

            @Override
            public void onFailure(int code, String message) {
                if(isViewAttached()) getView().showError(code, message);
            }
        }, taskId, anchorId);
    }

    /**
     * Sends the same lottery request as drawLottery but handles the result here. It copies the new
     * diamond and coin totals into the stored user and shows a HejuDialog built from context. This
     * success path does not check isViewAttached; a null result does nothing.
     */
    public void drawLotteryAndShow(Context context, String taskId, String anchorId) {
        dataManager.getLottery(new SimpleSubscriber<StateDescribeBean<LotteryBean>>() {
            @Override
            public void onSuccess(StateDescribeBean<LotteryBean> lotteryBeanStateDescribeBean) {
                LotteryBean bean = lotteryBeanStateDescribeBean.getData();
                if(bean != null){
                    // Reads the stored user again rather than using currentUser, then saves it
                    // back, so the preferences copy carries the new balances.
                    UserBean userBean = PreferencesUtil.getInstance().getUser();
                    userBean.setDiamond_num(bean.getDiamond_num());
                    userBean.setCoin_num(bean.getCoin_num());
                    PreferencesUtil.getInstance().saveUser(userBean);
                    // 提示对话框
                    Logger.log("coder", "结算成功");
                    HejuDialog.Builder builder = new HejuDialog.Builder(context);
                    // The message joins a fixed prefix with getLotteryStr; onDialogDismiss is left
                    // empty.
                    builder.setTitle("提示").setConfigText("确定").setMessage("恭喜你获得"+bean.getLotteryStr()).setCallback(new HejuDialogCallback() {
                        // onDialogShow is the 确定 button: it dismisses and destroys the dialog.
                        @Override
                        public void onDialogShow(HejuDialog h) {
                            h.dismissDialog();
                            h.destroyDialog();
                        }

                        @Override
                        public void onDialogDismiss(HejuDialog h) {

                        }
                    });
                    HejuDialog dialog = builder.build();
                    dialog.show();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // Only failures reach the view in this method.
                if(isViewAttached()) getView().showError(code, message);
            }
        }, taskId, anchorId);
    }
}
