/*
 * Plays a live stream with a swipeable overlay on top. The intent supplies the room id, live id,
 * stream URL, background image and a UserEntryBean whose anchor profile, user list, notice and
 * game data feed a LiveFragment. A ViewPager holds a LiveCleanFragment at index 0 and the
 * LiveFragment at index 1, and opens on the latter. The injected AlivcPlayerHelper renders into
 * playerSurfaceLayout, while a bouncing avatar loading layer stays visible until the first frame
 * or completion. LiveFragment calls back through LiveFmCallback to stop or restart the stream and
 * to trigger one-time guide images tracked by directStep and preference flags.
 */
package com.ixdaren.mibo.ui.activity;

import android.animation.ObjectAnimator;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.adapter.LiveFragmentAdapter;
import com.ixdaren.mibo.base.BaseActivity;
import com.ixdaren.mibo.bean.HeadBean;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.bean.UserEntryBean;
import com.ixdaren.mibo.event.CloseLiveEvent;
import com.ixdaren.mibo.listener.LiveFmCallback;
import com.ixdaren.mibo.mvp.presenter.PlayerPresenter;
import com.ixdaren.mibo.mvp.view.PlayerMvpView;
import com.ixdaren.mibo.rxbus.RxbusSubscriber;
import com.ixdaren.mibo.thirdparty.alivclive.AlivcPlayerHelper;
import com.ixdaren.mibo.ui.fragment.LiveCleanFragment;
import com.ixdaren.mibo.ui.fragment.LiveFragment;
import com.ixdaren.mibo.util.DisplayUtil;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.PreferencesUtil;
import com.ixdaren.mibo.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PlayerActivity extends BaseActivity implements LiveFmCallback, PlayerMvpView {

    /**
     * Starts as "" but initView overwrites it with the room_id extra, which is null if the extra
     * is missing; liveId is handled the same way.
     */
    private String roomId = "";

    @BindView(R.id.player_calen)
    ImageView mCleanView;
    @BindView(R.id.player_direct)
    ImageView mDirectView;
    @BindView(R.id.player_anchor_hz)
    ImageView mAnchorHz;
    @BindView(R.id.player_load)
    RelativeLayout mLoadLayout;
    @BindView(R.id.play_bg)
    SimpleDraweeView bgSimpleDraweeView;

    @BindView(R.id.play_head)
    SimpleDraweeView headSimpleDraweeView;
    @BindView(R.id.player_viewpager)
    ViewPager playerViewpager;
    @Inject
    PlayerPresenter presenter;
    @Inject
    AlivcPlayerHelper playerHelper;

    @BindView(R.id.player_surface_Layout)
    FrameLayout playerSurfaceLayout;

    private LiveFragment liveFragment;
    private List<HeadBean> userList;
    private UserEntryBean entryInfo;
    private List<Fragment> fragments;
    private String liveId = "";
    private UserBean user;
    private RxbusSubscriber<CloseLiveEvent> closeSubscriber;
    /**
     * Bounces the avatar while loading; cancelled on first frame or completion and released in
     * onDestroy.
     */
    ObjectAnimator loadAnimator;
    /**
     * Becomes true when onFmPlayChanged reports playback; that is its only write.
     */
    private boolean isAnchorMode = false;
    /**
     * Direction guide progress: 0 while bg_direct_1 shows, 1 while bg_direct_2 shows, 2 while
     * bg_direct_3 shows; a tap at any value other than 0 or 1 hides the guide.
     */
    private int directStep = -1;
    /**
     * Set by onFmPause; until then onResume leaves the player alone.
     */
    private boolean resumed = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_player;
    }

    @Override
    protected void initInjector() {

        getActivityComponent().inject(PlayerActivity.this);
        presenter.attachView(this);

        // Below API 21 the window goes fullscreen by flag; on 21 and up setupTransparentStatus
        // draws under the status bar instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    protected void initView() {
        // On the first visit the clean guide shows and the flag is saved as false, so later visits
        // hide both guide images and free their drawables.
        if (PreferencesUtil.getInstance().getBoolean("is_frist_join", true)) {
            mCleanView.setVisibility(View.VISIBLE);
            PreferencesUtil.getInstance().putBoolean("is_frist_join", false);
            directStep = 0;
        } else {
            mCleanView.setVisibility(View.GONE);
            mCleanView.setImageDrawable(null);
            mDirectView.setVisibility(View.GONE);
            mDirectView.setImageDrawable(null);
        }
        roomId = getIntent().getStringExtra("room_id");
        Logger.debug("roomid:" + roomId);
        setupTransparentStatus();

        liveId = getIntent().getStringExtra("live_id");
        entryInfo = getIntent().getParcelableExtra("head_list");


        // An empty or missing live_bg extra becomes Uri.parse(""), so the presenter still gets a
        // non-null Uri.
        presenter.loadBlurredImage(bgSimpleDraweeView, Uri.parse(TextUtils.isEmpty(getIntent().getStringExtra("live_bg")) ? "" : getIntent().getStringExtra("live_bg")));
        // The head_list extra and its anchor info must be present, because this line is the first
        // to dereference them.
        headSimpleDraweeView.setImageURI(TextUtils.isEmpty(entryInfo.getAnchor_info().getAvatar()) ? "" : entryInfo.getAnchor_info().getAvatar());

        // Copies the anchor's profile into a UserBean that LiveFragment receives as the room's
        // anchor.
        user = new UserBean();
        user.setId(entryInfo.getAnchor_info().getId());
        user.setSex(entryInfo.getAnchor_info().getSex());
        user.setDiamond_num(entryInfo.getAnchor_info().getDiamond_num());
        user.setLevel(entryInfo.getAnchor_info().getLevel());
        user.setAvatar(entryInfo.getAnchor_info().getAvatar());
        user.setAddress(entryInfo.getAnchor_info().getAddress());
        user.setCoin_num(entryInfo.getAnchor_info().getCoin_num());
        user.setNick_name(entryInfo.getAnchor_info().getNick_name());
        user.setSignature(entryInfo.getAnchor_info().getSignature());
        user.setReceive_num(entryInfo.getAnchor_info().getReceive_num());
        user.setIs_followed(entryInfo.getAnchor_info().is_followed());


        // Must be built before initViewPager, which places it at page index 1.
        liveFragment = LiveFragment.newInstance(false, roomId, liveId, user, entryInfo.getLast_card_info(), entryInfo.getDealer_info(), entryInfo.getActivity_info(), false, entryInfo.getTimer());


        initViewPager();


    }


    private void setupTransparentStatus() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            Logger.debug("getHeight():" + DisplayUtil.getStatusBarHeight(PlayerActivity.this));
            int uiMaskTop = DisplayUtil.getStatusBarHeight(PlayerActivity.this);

            // Only the ViewPager is padded, so the overlay pages start below the status bar while
            // other views keep their layout.
            playerViewpager.setPadding(0, uiMaskTop, 0, 0);
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);


        }
    }

    @Override
    protected void initData() {
        // The player is configured and attached before the loading layer appears, so its callbacks
        // can hide that layer.
        initPlayerCallbacks();
        mLoadLayout.setVisibility(View.VISIBLE);
        // Moves the avatar between 80 and -80 pixels of vertical offset over 700 ms, reversing and
        // repeating forever until cancelled.
        loadAnimator = ObjectAnimator.ofFloat(headSimpleDraweeView, "translationY", 80.0f, -80f);
        loadAnimator.setDuration(700);
        loadAnimator.setInterpolator(new LinearInterpolator());
        loadAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        loadAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        loadAnimator.start();
        // Uses liveFragment from initView, so initData must run after initView.
        userList = entryInfo.getUser_list();

        liveFragment.addHeadList(userList);
        //滚动通知
        liveFragment.showDelayedMessage(entryInfo.getNotice_info());
        closeSubscriber = new RxbusSubscriber<CloseLiveEvent>() {
            @Override
            protected void onEvent(CloseLiveEvent event) {
                finish();
            }
        };
    }

    private void initPlayerCallbacks() {

        // Both onCompleted and the first-frame info event end the loading state; errors and
        // onPrepared only log.
        playerHelper.setCallback(new AlivcPlayerHelper.AlivcPlayerCallback() {
            @Override
            public void onCompleted() {

                mLoadLayout.setVisibility(View.GONE);
                if (loadAnimator.isRunning()) {
                    loadAnimator.cancel();
                }
            }

            @Override
            public void onError(int what, int extra) {
                switch (what) {
                    default:
                        Logger.debug("播放出错:" + what + " extra:" + extra);
                        break;
                }

            }

            @Override
            public void onInfo(int what, int extra) {
                switch (what) {
                    case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                        //首帧显示时间
                        Logger.debug("首帧显示时间");

                        mLoadLayout.setVisibility(View.GONE);
                        if (loadAnimator.isRunning()) {
                            loadAnimator.cancel();
                        }
                        break;
                    default:

                        break;
                }
            }

            @Override
            public void onPrepared() {
                Logger.debug("开始缓冲...");

            }
        });
        // The look_url extra is the stream address; onFmPlayChanged(false) sets it again when the
        // stream returns.
        playerHelper.setUrl(getIntent().getStringExtra("look_url"));
        playerHelper.attachSurface(playerSurfaceLayout);
    }


    private void initViewPager() {
        fragments = new ArrayList<>();
        fragments.add(new LiveCleanFragment());
        fragments.add(liveFragment);
        playerViewpager.setAdapter(new LiveFragmentAdapter(getSupportFragmentManager(), fragments));
        // Index 1 is the LiveFragment, so swiping toward index 0 reveals the LiveCleanFragment.
        playerViewpager.setCurrentItem(1);
    }


    @Override
    public void showError(int code, String message) {
        ToastUtil.show(PlayerActivity.this, message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resuming calls checkNetwork on the player only after onFmPause has run at least once.
        if (resumed) {
            playerHelper.checkNetwork();
        }

    }

    @Override
    protected void onPause() {

        // The player is paused before the superclass call each time the activity leaves the
        // foreground.
        playerHelper.pause();

        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Back presses go only to LiveFragment and the superclass handler is not called here, so
        // the fragment decides whether the screen closes.
        liveFragment.handleBackPress();
    }

    @Override
    protected void onDestroy() {
        // The presenter is asked to load the entry for liveId and is then detached, before the
        // player is released.
        presenter.loadUserEntry(liveId);
        presenter.detachView();

        playerHelper.release();

        bgSimpleDraweeView.setImageDrawable(null);
        headSimpleDraweeView.setImageDrawable(null);
        mCleanView.setImageDrawable(null);
        mAnchorHz.setImageDrawable(null);
        playerHelper = null;
        user = null;
        playerViewpager.removeAllViews();
        mLoadLayout.removeAllViews();
        if (loadAnimator.isRunning()) {
            loadAnimator.cancel();
        }
        loadAnimator.removeAllListeners();
        loadAnimator = null;
        userList.clear();
        userList = null;
        fragments.clear();
        fragments = null;
        entryInfo = null;
        super.onDestroy();
        presenter = null;
        liveFragment = null;
        // Unsubscribes only if the subscriber exists and is still subscribed.
        if (closeSubscriber != null && !closeSubscriber.isUnsubscribed()) {
            closeSubscriber.unsubscribe();
        }

    }

    @OnClick({R.id.player_calen, R.id.player_direct})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.player_calen:
                mCleanView.setVisibility(View.GONE);
                // The direction guide follows the clean guide only while LiveFragment's card game
                // is visible and is_frist_direct is still true; the flag is cleared at once, so it
                // shows at most once while that preference stays false.
                if (liveFragment.getCardGameVisibility() == View.VISIBLE) {
                    if (PreferencesUtil.getInstance().getBoolean("is_frist_direct", true)) {
                        directStep = 0;
                        mDirectView.setVisibility(View.VISIBLE);
                        mDirectView.setImageResource(R.mipmap.bg_direct_1);
                        PreferencesUtil.getInstance().putBoolean("is_frist_direct", false);
                    }
                }

                break;
            case R.id.player_direct:
                // Trace: at step 0 a tap shows bg_direct_2 with top padding and moves to 1; at 1
                // it shows bg_direct_3 without padding and moves to 2; the next tap hides the
                // image and frees it.
                if (directStep == 0) {
                    mDirectView.setImageResource(R.mipmap.bg_direct_2);
                    mDirectView.setPadding(0, getApplicationContext().getResources().getDimensionPixelSize(R.dimen.live_direct_padding_top), 0, 0);
                    directStep++;
                } else if (directStep == 1) {
                    mDirectView.setImageResource(R.mipmap.bg_direct_3);
                    mDirectView.setPadding(0, 0, 0, 0);
                    directStep++;
                } else {
                    mDirectView.setVisibility(View.GONE);
                    mDirectView.setImageDrawable(null);
                }
                break;
        }
    }


    @Override
    public void onFmStart() {

    }

    @Override
    public void onFmPlayChanged(boolean isPlay) {

        // When LiveFragment's own playback starts, the stream stops and the mAnchorHz image shows;
        // when it ends, the URL and surface are set again, followed by checkNetwork.
        if (isPlay) {
            isAnchorMode = isPlay;
            mAnchorHz.setVisibility(View.VISIBLE);
            playerHelper.stop();

        } else {
            mAnchorHz.setVisibility(View.GONE);
            playerHelper.setUrl(getIntent().getStringExtra("look_url"));
            playerHelper.attachSurface(playerSurfaceLayout);
            playerHelper.checkNetwork();

        }
    }

    @Override
    public void onFmStop() {
        // If the clean guide is already gone, the direction guide follows the same one-time
        // is_frist_direct rule as in onClick.
        if (mCleanView.getVisibility() == View.GONE) {
            if (PreferencesUtil.getInstance().getBoolean("is_frist_direct", true)) {
                directStep = 0;
                mDirectView.setVisibility(View.VISIBLE);
                mDirectView.setImageResource(R.mipmap.bg_direct_1);
                PreferencesUtil.getInstance().putBoolean("is_frist_direct", false);
            }
        }

    }

    @Override
    public void onFmPause() {
        // From now on onResume also re-checks the network, and the check runs right away as well.
        resumed = true;
        playerHelper.checkNetwork();

    }


}
