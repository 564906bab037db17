/*
 * Presents the home screen: enterLive asks DataManager to record the cached user entering a live
 * room and, on success, logs analytics and starts either NoanchorActivity or PlayerActivity
 * depending on the returned live type. Network callbacks touch the view only while it is still
 * attached. The two balance helpers re-read the stored user's coin count and flags from
 * PreferencesUtil on every call rather than using the cached user.
 */
package com.ixdaren.mibo.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixdaren.mibo.base.BasePresenter;
import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.bean.UserEntryBean;
import com.ixdaren.mibo.dialog.GiftFristDialog;
import com.ixdaren.mibo.mvp.view.HomeMvpView;
import com.ixdaren.mibo.retrofit.DataManager;
import com.ixdaren.mibo.retrofit.SimpleSubscriber;
import com.ixdaren.mibo.ui.activity.NoanchorActivity;
import com.ixdaren.mibo.ui.activity.PlayerActivity;
import com.ixdaren.mibo.util.GsonHelper;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.PreferencesUtil;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class HomePresenter extends BasePresenter<HomeMvpView> {
    private DataManager dataManager;
    /**
     * User snapshot taken once at construction; enterLive sends its id, so a user saved to
     * preferences afterwards is not seen here.
     */
    private UserBean user;

    public HomePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
        user = PreferencesUtil.getInstance().getUser();
    }

    /**
     * liveId, the cached user id and true are passed to userEntryOrExit; ticketPrice only feeds
     * the analytics map in the non-"1" branch.
     */
    public void enterLive(final Context context, final String liveId, final String ticketPrice) {
        dataManager.userEntryOrExit(new SimpleSubscriber<StateDescribeBean<UserEntryBean>>() {
            @Override
            public void onSuccess(StateDescribeBean<UserEntryBean> howInSetting) {
                if (isViewAttached()) {
                    // A live_info type of exactly "1" routes to NoanchorActivity; any other value,
                    // including null, goes to PlayerActivity, which also receives the playback URL
                    // and cover URL as extras.
                    if (TextUtils.equals(howInSetting.getData().getLive_info().getType(), "1")) {
                        TCAgent.onEvent(context, "点击直播列表", "无主播场");
                        MobclickAgent.onEvent(context, "点击直播列表","无主播场");
                        Logger.log("Liveinfo:"+ GsonHelper.toJson(howInSetting.getData().getLive_info()));
                        Intent intent = new Intent(context, NoanchorActivity.class);
                        intent.putExtra("head_list", howInSetting.getData());
                        intent.putExtra("room_id",howInSetting.getData().getLive_info().getChatroom_id());
                        intent.putExtra("live_id",liveId);
                        context.startActivity(intent);
                    }else {
                        Map<String, String> map = new HashMap<>();
                        map.put("直播ID", liveId);
                        map.put("门票价格", ticketPrice);
                        map.put("是否有主播","直播场");
                        TCAgent.onEvent(context, "点击直播列表","",map);
                        MobclickAgent.onEvent(context, "点击直播列表", map);
                        Intent intent = new Intent(context, PlayerActivity.class);
                        intent.putExtra("look_url", howInSetting.getData().getLive_info().getLook_url());
                        intent.putExtra("head_list", howInSetting.getData());
                        intent.putExtra("room_id",howInSetting.getData().getLive_info().getChatroom_id());
                        intent.putExtra("live_id",liveId);
                        intent.putExtra("live_bg",howInSetting.getData().getLive_info().getCover_url());
                        context.startActivity(intent);
                    }
                    // Runs after startActivity in either branch, so the view hears of completion
                    // only once the next screen has been launched.
                    getView().onHomeLoaded();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (isViewAttached()) {
                    getView().showError(code, msg);
                }
            }
        }, liveId, user.getId(),true);

    }

    public boolean isCoinInsufficient(){
        // Long.parseLong throws NumberFormatException if coin_num is null or not an integer
        // string. Example: coin_num "49999" with stay_package false returns true; with
        // stay_package true it returns false whatever the balance.
        long balance = Long.parseLong(PreferencesUtil.getInstance().getUser().getCoin_num());
        if (!PreferencesUtil.getInstance().getUser().isStay_package() && balance < 50000L) {
            return true;
        } else {
            return false;
        }
    }

    //显示首次充值弹窗
    public void  showGiftDialog(Context context){
        // The dialog appears only when the first-charge flag is false and the balance is under
        // 100000; for example 99999 shows it and 100000 does not.
        if (!PreferencesUtil.getInstance().getUser().isFirst_charge_package()
                && Long.parseLong(PreferencesUtil.getInstance().getUser().getCoin_num()) < 100000L) {
            GiftFristDialog firstDialog = new GiftFristDialog(context);
            firstDialog.show();
        }
    }
}
