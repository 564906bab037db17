/*
 * Runs the push-streaming screen. It reads the AnchorEntryBean passed as "live_info", builds a
 * LiveFragment for its room, and sets AlivcLiveHelper's resolution, camera facing and push URL
 * from the intent. initListener then binds the preview to the SurfaceView and registers stream
 * callbacks, which recolor the fragment's signal view and hide the placeholder background once
 * streaming starts. A two-page ViewPager over the preview opens on the LiveFragment page.
 * Recording stops in onPause and the network is checked in onResume. onDestroy calls
 * presenter.exitLive with the live id and releases the helper.
 */
package com.ixdaren.mibo.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.adapter.LiveFragmentAdapter;
import com.ixdaren.mibo.base.BaseActivity;
import com.ixdaren.mibo.bean.AnchorEntryBean;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.listener.LiveFmCallback;
import com.ixdaren.mibo.mvp.presenter.LivePresenter;
import com.ixdaren.mibo.mvp.view.LiveMvpView;
import com.ixdaren.mibo.thirdparty.alivclive.AlivcLiveHelper;
import com.ixdaren.mibo.thirdparty.qq.QQShareUtil;
import com.ixdaren.mibo.ui.fragment.LiveCleanFragment;
import com.ixdaren.mibo.ui.fragment.LiveFragment;
import com.ixdaren.mibo.util.DisplayUtil;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.PreferencesUtil;
import com.ixdaren.mibo.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LiveActivity extends BaseActivity implements LiveFmCallback, LiveMvpView {
  @Inject LivePresenter presenter;
  @Inject AlivcLiveHelper liveHelper;

  @BindView(R.id.live_sureface) SurfaceView liveSureface;//直播流显示View
  @BindView(R.id.live_viewpager) ViewPager liveViewpager;//侧滑ViewPager
  @BindView(R.id.live_bg) SimpleDraweeView mBgView;

  /**
   * Read in initView and used in onDestroy without a null check, so the launching intent must
   * supply "live_info".
   */
  private AnchorEntryBean anchorInfo;
  LiveFragment liveFragment;

  private String pushUrl = "";

  @Override protected int getLayoutId() {
    return R.layout.activity_live;
  }

  @Override protected void initInjector() {
    getActivityComponent().inject(this);
    presenter.attachView(this);
    //全屏幕效果
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
          WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
  }

  @Override protected void initView() {
    setupFullScreen();
    anchorInfo = getIntent().getParcelableExtra("live_info");
    // getParcelableExtra returns null when "live_info" is absent, which makes this line throw a
    // NullPointerException.
    pushUrl = anchorInfo.getPush_url();
    UserBean userInfo = PreferencesUtil.getInstance().getUserInfo();
    // The anchor's receive_num is copied onto the stored user before that user is handed to the
    // fragment.
    userInfo.setReceive_num(anchorInfo.getReceive_num());
    liveFragment = LiveFragment.newInstance(true, anchorInfo.getChatroom_id(), anchorInfo.getLive_id(),
        userInfo, null, PreferencesUtil.getInstance().getUserInfo(), null, false, 0);
    String liveImg = getIntent().getStringExtra("live_img");
    // A missing image extra becomes an empty URI rather than null.
    mBgView.setImageURI(TextUtils.isEmpty(liveImg) ? "" : liveImg);

    setupFragments();

    // 4 and 1 are the defaults used when the launcher leaves out "live_video" or "live_camera".
    liveHelper.setOutputResolution(getIntent().getIntExtra("live_video", 4));
    liveHelper.setCameraFacing(getIntent().getIntExtra("live_camera", 1));
    liveHelper.setStreamUrl(pushUrl);
  }

  //全屏幕效果
  private void setupFullScreen() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      View decor = getWindow().getDecorView();
      Logger.d("getHeight():" + DisplayUtil.getStatusBarHeight(this));
      // The window lays out behind the status bar, so the pager is padded by the status bar height
      // to keep its pages below the bar while the preview fills the screen.
      liveViewpager.setPadding(0, DisplayUtil.getStatusBarHeight(this), 0, 0);
      decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
  }

  @Override protected void initListener() {
    //设置预览Surface
    liveHelper.bindSurface(liveSureface);

    //设置直播状态回调
    liveHelper.setCallback(new AlivcLiveHelper.AlivcLiveCallback() {
      @Override public void onStreamError(int errorCode) {
        Logger.d("发生错误:" + errorCode);
        if (liveFragment != null) {
          liveFragment.getSignalView().setBackgroundResource(R.drawable.bg_signal_red);
        }
      }

      // Recording failed: this client cannot broadcast. The signal view is set red, as for errors
      // and a lost stream.
      @Override public void onRecordFailed() {
        presenter.showCannotLiveDialog(LiveActivity.this);
        if (liveFragment != null) {
          liveFragment.getSignalView().setBackgroundResource(R.drawable.bg_signal_red);
        }
      }

      @Override public void onNetworkBusy() {
        ToastUtil.show(getContext(), "当前网络环境极差，是否继续直播？");
        if (liveFragment != null) {
          liveFragment.getSignalView().setBackgroundResource(R.drawable.bg_signal_yellow);
        }
      }

      @Override public void onConnectionGood() {
        if (liveFragment != null) {
          liveFragment.getSignalView().setBackgroundResource(R.drawable.bg_signal_green);
        }
      }

      @Override public void onNetworkFree() {
        if (liveFragment != null) {
          liveFragment.getSignalView().setBackgroundResource(R.drawable.bg_signal_green);
        }
      }

      @Override public void onConnectionWeak() {
        if (liveFragment != null) {
          liveFragment.getSignalView().setBackgroundResource(R.drawable.bg_signal_green);
        }
      }

      @Override public void onConnectionLost() {
        if (liveFragment != null) {
          liveFragment.getSignalView().setBackgroundResource(R.drawable.bg_signal_red);
        }
      }

      // The placeholder image covers the surface until the first stream start and is then hidden.
      @Override
      public void onStreamStarted() {
        mBgView.setVisibility(View.GONE);
      }
    });
  }

  @Override public void showError(int errNumber, String errMsg) {
    ToastUtil.show(this, errMsg);
  }

  @Override protected void onResume() {
    super.onResume();
    Logger.d("river", "onResume");
    liveHelper.checkNetwork();
  }

  @Override protected void onPause() {
    // Recording stops before super.onPause, whenever the screen leaves the foreground.
    liveHelper.stopRecording();
    Logger.d("river", "onPause");
    super.onPause();
  }

  @Override protected void onDestroy() {
    // exitLive runs before detachView, while the presenter still has this view attached.
    presenter.exitLive(anchorInfo.getLive_id());

    mBgView.setImageDrawable(null);
    presenter.detachView();
    liveHelper.release();
    liveViewpager.removeAllViews();
    super.onDestroy();
  }

  //重写后退键事件
  @Override public void onBackPressed() {
    // super.onBackPressed is not called, so back does not finish the activity by itself;
    // LiveFragment.handleBackPress decides what happens.
    liveFragment.handleBackPress();
  }

  //创建并加载viewpager中的两个Fragment
  private void setupFragments() {
    //初始化ViewPager的页数：直播页
    List<Fragment> vpMainBtnFragmentList = new ArrayList<>();
    vpMainBtnFragmentList.add(new LiveCleanFragment());
    vpMainBtnFragmentList.add(liveFragment);
    LiveFragmentAdapter adapter = new LiveFragmentAdapter(getSupportFragmentManager(), vpMainBtnFragmentList);
    liveViewpager.setAdapter(adapter);
    // Opens on page 1, the LiveFragment; page 0, the LiveCleanFragment, is reached by swiping.
    liveViewpager.setCurrentItem(1);
  }

  @Override public void onFmStart() {
    // The fragment's start callback is used to flip between the cameras.
    liveHelper.switchCamera();
  }

  @Override public void onFmPlayChanged(boolean isPlaying) {

  }

  @Override public void onFmStop() {

  }

  @Override public void onFmPause() {

  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    Logger.d("88888888888888888888888888888888888888888");
    super.onActivityResult(requestCode,resultCode,data);
    // Passes every activity result on to QQShareUtil after the base class has handled it.
    QQShareUtil.getInstance().onActivityResult(requestCode, resultCode, data);
  }
}
