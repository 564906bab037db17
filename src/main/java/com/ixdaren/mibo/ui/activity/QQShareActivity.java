/*
 * Runs a QQ share flow for a live item from a screen with no UI setup, and closes itself when the
 * flow ends. initData reads live_id and share_type from the intent. If QQ is not installed it
 * shows a toast and finishes; otherwise it asks the presenter for share data. showQqShare starts
 * the share through ShareUtil, and showQqShareResult stores the returned diamond and coin counts
 * in the saved user and posts them on RxBus. onActivityResult hands every activity result to
 * QQShareUtil.
 */
package com.ixdaren.mibo.ui.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.base.BaseActivity;
import com.ixdaren.mibo.bean.ShareBean;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.event.RechargeEven;
import com.ixdaren.mibo.listener.ShareCallback;
import com.ixdaren.mibo.mvp.presenter.QQSharePresenter;
import com.ixdaren.mibo.mvp.view.QQShareMvpView;
import com.ixdaren.mibo.rxbus.RxBus;
import com.ixdaren.mibo.thirdparty.qq.QQShareUtil;
import com.ixdaren.mibo.util.GsonHelper;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.PreferencesUtil;
import com.ixdaren.mibo.util.ShareUtil;
import com.ixdaren.mibo.util.ToastUtil;

import java.util.List;

import javax.inject.Inject;

public class QQShareActivity extends BaseActivity implements QQShareMvpView {

    @Inject
    QQSharePresenter presenter;

    /**
     * Both come from intent extras and are passed to the presenter unchanged. Either is null if
     * the extra is missing.
     */
    private String liveId;
    private String shareType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qq_share;
    }

    @Override
    protected void initInjector() {
        getActivityComponent().inject(this);
        // attachView here is matched by detachView in onDestroy.
        presenter.attachView(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        liveId = getIntent().getStringExtra("live_id");
        shareType = getIntent().getStringExtra("share_type");

        // finish() ends the screen without any request, so the toast is the only feedback.
        if (!isQQInstalled()) {
            ToastUtil.show(QQShareActivity.this, "请先安装QQ");
            finish();
        } else {
            // getUser() must return a saved user at this point; its id identifies the sharer in
            // the request.
            presenter.requestShare(liveId, PreferencesUtil.getInstance().getUser().getId(), shareType);
        }
    }

    @Override
    public void showError(int type, String errorMsg) {
        // Any error ends the screen after showing the message. The type argument is not used.
        ToastUtil.show(this, errorMsg);
        finish();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("qq分享回调成功 requestCode:" + requestCode);
        // Every result is passed on regardless of requestCode; the log line records only the code.
        QQShareUtil.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 判断qq是否在手机上安装
     */
    private boolean isQQInstalled() {
        PackageManager pManager = getPackageManager();
        // Flag 0 asks for basic info on every installed package. The loop scans by package name
        // and returns false if the list is null or has no match.
        List<PackageInfo> packageInfos = pManager.getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packageName = packageInfos.get(i).packageName;
                if (packageName.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override public void showQqShare(final ShareBean bean) {
        ShareUtil.getInstance().setActivity(QQShareActivity.this).share(bean, new ShareCallback() {
            // ShareUtil reports success through onShareCancel, cancel through onShareError and an
            // error through onShareSuccess(msg).
            @Override public void onShareCancel() {
                Logger.log("shareOnSuccess", "shareOnSuccess");
                ToastUtil.show(getContext(), "分享成功");
                // Reports the share to the presenter with the value 1. The activity stays open in
                // this branch, while the other two callbacks finish it.
                presenter.submitShare(bean,1);
            }

            @Override public void onShareError() {
                Logger.log("onCancel");
                ToastUtil.show(getContext(), "分享取消");
                finish();
            }

            @Override public void onShareSuccess(String msg) {
                Logger.log("onError");
                ToastUtil.show(getContext(), msg);
                finish();
            }
        });
    }

    @Override public void showQqShareResult(ShareBean bean) {
        Logger.log("getShareResultSuccess", GsonHelper.toJson(bean));
        // Only the diamond and coin counts are overwritten; other user fields keep their saved
        // values. The user is saved before the event is posted, so subscribers reading preferences
        // see the new numbers.
        UserBean userBean = PreferencesUtil.getInstance().getUser();
        userBean.setDiamond_num(bean.getDiamond_num());
        userBean.setCoin_num(bean.getCoin_num());
        PreferencesUtil.getInstance().saveUser(userBean);
        RechargeEven rechargeEven = new RechargeEven(bean.getDiamond_num(), bean.getCoin_num());
        RxBus.getInstance().post(rechargeEven);
        finish();
    }

}
