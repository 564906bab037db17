/*
 * Drives a live list screen: fetches banners and paged live lists through DataManager, caches the
 * banners and the first list page as JSON in PreferencesUtil, and sends a tapped live item to the
 * right screen. enterLive decides by ticket price, payment flag and whether the stored user is the
 * item's anchor. Viewers go through enterLiveByStatus and loadLiveEntry, which opens
 * NoanchorActivity or PlayerActivity from the server's entry data. The anchor gets LiveOnDialog
 * and, after confirming, LiveActivity. Every result reaches the view only while isViewAttached()
 * is true, and errors go to showError as a code plus a message.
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
import com.ixdaren.mibo.bean.BannerBean;
import com.ixdaren.mibo.bean.LiveListBean;
import com.ixdaren.mibo.bean.ShareBean;
import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.bean.UserEntryBean;
import com.ixdaren.mibo.dialog.LiveOnDialog;
import com.ixdaren.mibo.mvp.view.AnchorMvpView;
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

public class AnchorPresenter extends BasePresenter<AnchorMvpView> {

  /**
   * Next page number to request: a non-refresh loadLiveList resets it to 1, and it advances only
   * after a non-empty page has reached an attached view.
   */
  int page = 1;
  private final int pageSize = 10;
  /**
   * Read from PreferencesUtil once, in the constructor; its id is sent with the list, entry and
   * anchor-entry requests.
   */
  UserBean user;
  DataManager dataManager;

  public AnchorPresenter(DataManager dataManager) {
    this.dataManager = dataManager;
    user = PreferencesUtil.getInstance().getUser();
  }

  public void loadBanners() {
    dataManager.getBannerList(new SimpleSubscriber<StateDescribeBean<List<BannerBean>>>() {
      @Override
      public void onSuccess(StateDescribeBean<List<BannerBean>> listStateDescribeBean) {
        // Written before the attachment check, so the cache is refreshed even when no view is
        // attached; getCachedBanners reads this same key.
        PreferencesUtil.getInstance().putString("main_cache_banner",GsonHelper.toJson(listStateDescribeBean.getData()));
        if (isViewAttached()) {
          getView().showBanners(listStateDescribeBean.getData());
        }
      }

      @Override
      public void onFailure(int num, String describe) {
        if (isViewAttached()) {
          getView().showError(num, describe);
        }
      }
    });
  }

  /**
   * isRefresh true means "fetch the next page and append". For example, a false call requests page
   * 1 and, if that page is non-empty, leaves page at 2, so a following true call requests page 2.
   */
  public void loadLiveList(final boolean isRefresh) {
    if (!isRefresh) {
      // A non-refresh load always starts over from the first page.
      page = 1;
    }
    dataManager.getLiveList(new SimpleSubscriber<StateDescribeBean<List<LiveListBean>>>() {
      @Override
      public void onSuccess(StateDescribeBean<List<LiveListBean>> liveListBeanStateDescribeBean) {
        Logger.log("onSuccess:" + liveListBeanStateDescribeBean.getData().size());
        if (isViewAttached()) {
          if(!isRefresh){
            // Only a first-page load is cached, so getCachedLiveList returns the first page rather
            // than the appended list.
            PreferencesUtil.getInstance().putString("anchor_frm_cache_list",GsonHelper.toJson(liveListBeanStateDescribeBean.getData()));
          }
          if(liveListBeanStateDescribeBean.getData().size() == 0){
            // An empty page gives -2 ("no more content") on a next-page load and -3 ("data fetch
            // failed") on a first-page load.
            getView().showError(isRefresh ? -2:-3,isRefresh ? "没有更多内容了":"数据获取失败");
          }else {
            getView().showLiveList(liveListBeanStateDescribeBean.getData(), isRefresh);
            // The page advances only when rows were shown, so a page that came back empty is
            // requested again on the next call.
            page++;
          }
        }
      }

      @Override
      public void onFailure(int num, String describe) {
        if (isViewAttached()) {
          // During a next-page load any failure is reported as -2, whatever the server's code,
          // matching the empty-page case.
          getView().showError(isRefresh ? -2 : num, describe);
        }
      }
    }, user.getId(), page, pageSize);
  }

  /**
   * Viewers enter free lives (ticket price exactly "0") and paid lives they have already paid for;
   * otherwise the view gets onAnchorStatus with the caller's c_status. If the stored user is this
   * item's anchor, they get the start dialog unless the status is "3" (ended).
   */
  public void enterLive(final Context context, LiveListBean liveItem, final int c_status) {
    if (!TextUtils.equals(user.getId(), liveItem.getAnchor_id())) {
      if (TextUtils.equals(liveItem.getTicket_price(), "0")) {
        enterLiveByStatus(context, liveItem);
      } else {
        //付费
        if (liveItem.isIs_pay()) {
          enterLiveByStatus(context, liveItem);
        } else {
          if (isViewAttached()) {
            getView().onAnchorStatus(c_status);
          }
        }
      }
    } else {
      //是主播
      if (!TextUtils.equals(liveItem.getStatus(), "3")) {
        // The item id must be a decimal integer string here, because Integer.parseInt throws
        // NumberFormatException otherwise.
        showLiveOnDialog(context, Integer.parseInt(liveItem.getId()), liveItem.getCover_url());
      } else {
        if (isViewAttached()) {
          getView().showError(405, "直播已结束");
        }
      }
    }
  }

  /**
   * show live on dialog
   */
  private void showLiveOnDialog(final Context context, final int liveId, final String coverUrl) {
    LiveOnDialog liveOnDialog = new LiveOnDialog(context);
    liveOnDialog.setCallback(new LiveOnDialog.LiveOnCallback() {
      @Override
      public void onConfirm(final int videoEnabled, final int cameraEnabled, String liveTitle) {
        // On confirm, the live id, the stored user's id and the entered title go to anchorEntry;
        // the video and camera flags are only forwarded as intent extras.
        dataManager.anchorEntry(new SimpleSubscriber<StateDescribeBean<AnchorEntryBean>>() {
          @Override
          public void onSuccess(StateDescribeBean<AnchorEntryBean> anchorEntryBeanStateDescribeBean) {
            if (isViewAttached()) {
              // LiveActivity receives the server's AnchorEntryBean plus the cover URL and both
              // enable flags from the dialog.
              Intent intent = new Intent(context, LiveActivity.class);
              intent.putExtra("live_info", anchorEntryBeanStateDescribeBean.getData());
              intent.putExtra("live_img", coverUrl);
              intent.putExtra("live_video", videoEnabled);
              intent.putExtra("live_camera", cameraEnabled);
              context.startActivity(intent);
              getView().hideLoading();
            }
          }

          @Override
          public void onFailure(int num, String describe) {
            if (isViewAttached()) {
              getView().showError(num, describe);
            }
          }
        }, liveId, user.getId(), liveTitle);
      }
    });
    liveOnDialog.show();
    // hideLoading runs right after show, so no loading state remains while the dialog waits; the
    // confirm path calls hideLoading again after launching LiveActivity.
    if (isViewAttached()) {
      getView().hideLoading();
    }
  }

  /**
   * load entry
   */
  public void loadLiveEntry(final Context context, final String mLiveId, final String ticket_price) {

    dataManager.userEntryOrExit(new SimpleSubscriber<StateDescribeBean<UserEntryBean>>() {
      @Override
      public void onSuccess(StateDescribeBean<UserEntryBean> stateDescribeBean) {
        if (isViewAttached()) {
          // A live_info type of "1" selects NoanchorActivity; any other value, including null,
          // falls through to PlayerActivity.
          if (TextUtils.equals(stateDescribeBean.getData().getLive_info().getType(), "1")) {
            //无主播

            TCAgent.onEvent(context, "点击直播列表", "无主播场");
            // The same event is recorded with both analytics agents, labelled as a session without
            // an anchor.
            MobclickAgent.onEvent(context, "点击直播列表", "无主播场");

            Logger.log("Liveinfo:" + GsonHelper.toJson(stateDescribeBean.getData().getLive_info()));
            Intent noIntent;
            noIntent = new Intent(context, NoanchorActivity.class);
            noIntent.putExtra("head_list", stateDescribeBean.getData());
            noIntent.putExtra("room_id", stateDescribeBean.getData().getLive_info().getChatroom_id());
            noIntent.putExtra("live_id", mLiveId);
            context.startActivity(noIntent);
          } else {

            // The event properties carry the live id, the ticket price and a with-anchor label.
            Map<String, String> map = new HashMap<>();
            map.put("直播ID", mLiveId);
            map.put("门票价格", ticket_price);
            map.put("是否有主播", "直播场");

            String list_click = "点击直播列表";

            TCAgent.onEvent(context, list_click, "", map);
            MobclickAgent.onEvent(context, list_click, map);

            //是否有主播
            Intent intent = new Intent(context, PlayerActivity.class);
            // Unlike the no-anchor path, PlayerActivity also gets the play URL and the cover URL.
            intent.putExtra("look_url", stateDescribeBean.getData().getLive_info().getLook_url());
            intent.putExtra("head_list", stateDescribeBean.getData());
            intent.putExtra("room_id", stateDescribeBean.getData().getLive_info().getChatroom_id());
            intent.putExtra("live_id", mLiveId);
            intent.putExtra("live_bg", stateDescribeBean.getData().getLive_info().getCover_url());
            context.startActivity(intent);
          }
          // hideLoading is called only after a successful entry, on both branches; the failure
          // path calls only showError.
          getView().hideLoading();
        }
      }

      @Override
      public void onFailure(int num, String describe) {
        if (isViewAttached()) {
          getView().showError(num, describe);
        }
      }
    }, mLiveId, user.getId(), true);

  }

  private void enterLiveByStatus(final Context context, LiveListBean liveItem) {

    // Status "2" enters, "1" (not started) and "3" (ended) report 405, and any other status
    // produces no view callback at all.
    if (TextUtils.equals(liveItem.getStatus(), "2")) {
      loadLiveEntry(context, liveItem.getId(), liveItem.getTicket_price());
    } else if (TextUtils.equals(liveItem.getStatus(), "1")) {
      if (isViewAttached()) {
        getView().showError(405, "直播尚未开始");
      }
    } else if (TextUtils.equals(liveItem.getStatus(), "3")) {
      if (isViewAttached()) {
        getView().showError(405, "直播已结束");
      }
    }
  }

  /**
   * 活动获取直播分享信息
   */
  public void updateLiveStatus(String liveId, String anchor_id, String user_id) {
    // Fetches share info for the live, anchor and user ids passed in, not the stored user, and
    // hands it to showShare.
    dataManager.getShareInfo(new SimpleSubscriber<StateDescribeBean<ShareBean>>() {
      @Override
      public void onSuccess(StateDescribeBean<ShareBean> shareBeanStateDescribeBean) {
        ShareBean bean = shareBeanStateDescribeBean.getData();
        if (isViewAttached()) {
          Logger.log("shareBean", GsonHelper.toJson(bean));
          getView().showShare(shareBeanStateDescribeBean.getData());
        }
      }

      @Override
      public void onFailure(int num, String describe) {
        if (isViewAttached()) {
          getView().showError(num, describe);
        }
      }
    }, liveId, anchor_id, user_id);
  }

  /**
   * 提交是否分享成功
   */
  public void submitShare(ShareBean bean, int type) {
    // Posts the share bean with its type and passes the ShareBean the server returns to
    // showShareResult.
    dataManager.setShareResult(new SimpleSubscriber<StateDescribeBean<ShareBean>>() {
      @Override
      public void onSuccess(StateDescribeBean<ShareBean> stateDescribeBean) {
        if (isViewAttached()) {
          Logger.log("getShareResult", GsonHelper.toJson(stateDescribeBean.getData()));
          getView().showShareResult(stateDescribeBean.getData());
        }
      }

      @Override
      public void onFailure(int num, String describe) {
        if (isViewAttached()) {
          getView().showError(num, describe);
        }
      }
    }, bean, type);
  }

  public List<LiveListBean> getCachedLiveList() {
    ArrayList<LiveListBean> cacheList = new ArrayList<>();
    // An absent or empty cache entry gives an empty list; otherwise the JSON saved by a first-page
    // loadLiveList is parsed.
    String cached = PreferencesUtil.getInstance().getString("anchor_frm_cache_list");
    Logger.log("json:" + cached);
    if(!TextUtils.isEmpty(cached)){
      cacheList = parseJsonList(cached, LiveListBean.class);
    }
    return cacheList;
  }

  public List<BannerBean> getCachedBanners() {
    ArrayList<BannerBean> cacheList = new ArrayList<>();
    // Reads the JSON saved by loadBanners; an empty cache gives an empty list.
    String cached = PreferencesUtil.getInstance().getString("main_cache_banner");
    Logger.log("json:" + cached);
    if(!TextUtils.isEmpty(cached)){
      cacheList = parseJsonList(cached, BannerBean.class);
    }
    return cacheList;
  }

  private <E> ArrayList<E> parseJsonList(String json, Class<E> cls) {
    ArrayList<E> list = new ArrayList<>();
    if (!TextUtils.isEmpty(json)) {
      // The stored text must be a JSON array: getAsJsonArray throws IllegalStateException for any
      // other JSON value.
      JsonArray users = new JsonParser().parse(json).getAsJsonArray();
      for (JsonElement el : users) {
        // Each element is converted with the shared Gson instance and appended, so items come back
        // in their stored order.
        E bean = GsonHelper.getGson().fromJson(el, cls);
        list.add(bean);
      }
      Logger.log("size:" + list.size());
    }
    return list;
  }
}
