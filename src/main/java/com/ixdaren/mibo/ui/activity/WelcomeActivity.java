/*
 * Shows a splash screen during a short countdown, can swap in a saved promotional image, and then
 * opens the home or login screen. initView reads any launch URI, starts a one-second timer on the
 * main thread and begins app start-up work. Each tick updates the skip label, and completion or
 * error calls jumpToNext. The skip view cancels the countdown and jumps at once, while tapping the
 * image or its companion view opens the saved welcome target instead. Every early exit
 * unsubscribes the shared countdownSubscriber so the timer cannot trigger a second navigation.
 */
package com.ixdaren.mibo.ui.activity;

import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.app.HejuApplication;
import com.ixdaren.mibo.base.BaseActivity;
import com.ixdaren.mibo.util.BannerTypeManager;
import com.ixdaren.mibo.util.DeviceManager;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.PreferencesUtil;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class WelcomeActivity extends BaseActivity {
    /**
     * Format for the skip label. It receives the remaining seconds plus one, so the label counts
     * 4, 3, 2, 1.
     */
    @BindString(R.string.welcome_jump_str)
    String JUMP_FOMAT;

    @BindView(R.id.welcome_img)
    SimpleDraweeView simpleDraweeView;
    @BindView(R.id.welcome_jump)
    TextView mJumpView;
    @BindView(R.id.welcome_know)
    LinearLayout mKnowView;
    @BindView(R.id.welcome_channle)
    ImageView mChannelView;
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;

    /**
     * Data URI the activity was launched with, or null. Its id query parameter goes to the home
     * screen as live_id.
     */
    private Uri liveUri;

    /**
     * Shared by the timer and every exit path. Unsubscribing it stops further ticks and the
     * completion callback.
     */
    private Subscriber<Integer> countdownSubscriber;
    private NotificationManager notificationManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected boolean useBaseStatusBar() {
        return false;
    }

    @Override
    protected void initData() {
        // Cancels the notification posted with id 1, if one is showing.
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancel(1);
    }

    @Override
    protected void initView() {
        // Read before the countdown starts, so jumpToNext always sees it.
        liveUri = getIntent().getData();
        Logger.d("TestLive", "uri:" + liveUri);
        startCountdown();
        HejuApplication.getInstance().startBackgroundInit();
        HejuApplication.getInstance().loadLaunchConfig();
        tvVersionName.setText("版本V" + DeviceManager.getInstance().getVersionName());
        DeviceManager.getInstance().setChannelLogo(mChannelView);
    }

    @Override
    protected void initListener() {

    }

    private void startCountdown() {
        // Ticks 0, 1, 2, 3 one second apart, starting immediately; take(4) completes right after
        // the fourth value, about three seconds in.
        Observable<Integer> timer = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .map(new Func1<Long, Integer>() {
                    // remaining seconds: 3, 2, 1, 0
                    @Override
                    public Integer call(Long aLong) {
                        return 3 - aLong.intValue();
                    }
                })
                .take(4);
        countdownSubscriber = new Subscriber<Integer>() {
            @Override
            public void onCompleted() {
                Logger.d("onCompleted");
                jumpToNext();
            }

            @Override
            public void onError(Throwable e) {
                Logger.d("onError");
                jumpToNext();
            }

            @Override
            public void onNext(Integer number) {
                Logger.d("onNext:" + number);
                // Value 2 arrives on the second tick, one second in. The channel logo is hidden
                // here. The saved image and the skip label appear only if a URL was saved, and the
                // extra view also needs a saved value.
                if (number == 2) {
                    mChannelView.setVisibility(View.GONE);
                    String url = PreferencesUtil.getInstance().getString("welcome_img_url");
                    String value = PreferencesUtil.getInstance().getString("welcome_value");
                    Logger.d("文件存在");
                    if (!TextUtils.isEmpty(url)) {
                        tvVersionName.setVisibility(View.GONE);
                        simpleDraweeView.setImageURI(url);
                        mJumpView.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(value)) {
                            mKnowView.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Shows number + 1, so 3 displays 4 and the final 0 displays 1.
                mJumpView.setText(String.format(JUMP_FOMAT, number + 1));
            }
        };
        timer.subscribe(countdownSubscriber);
    }

    @OnClick({R.id.welcome_img, R.id.welcome_jump, R.id.welcome_know})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.welcome_img:
            case R.id.welcome_know:
                String url = PreferencesUtil.getInstance().getString("welcome_img_url");
                String value = PreferencesUtil.getInstance().getString("welcome_value");
                // Taps do nothing unless both a saved URL and a saved value exist; in that case
                // the countdown keeps running.
                if (!TextUtils.isEmpty(url)) {
                    if (!TextUtils.isEmpty(value)) {
                        // Stopped first so the timer's completion cannot also navigate after this
                        // screen opens the welcome target.
                        countdownSubscriber.unsubscribe();
                        // Same logged-in test as jumpToNext: a non-empty stored user id starts
                        // auto login.
                        if (!TextUtils.isEmpty(PreferencesUtil.getInstance().getUserInfo().getId())) {
                            HejuApplication.getInstance().getAppComponent().getAutoLoginUtil().autoLogin();
                        }
                        BannerTypeManager.getInstance().openWelcome(this);
                        finish();
                    }
                }
                break;
            case R.id.welcome_jump:
                // Unsubscribing before the jump keeps onCompleted from calling jumpToNext a second
                // time.
                countdownSubscriber.unsubscribe();
                jumpToNext();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // Stops any pending ticks so a destroyed activity never receives onCompleted and starts
        // another screen.
        if (null != countdownSubscriber) {
            if (!countdownSubscriber.isUnsubscribed()) {
                countdownSubscriber.unsubscribe();
            }
            countdownSubscriber = null;
        }
        notificationManager = null;
        super.onDestroy();
    }

    /**
     * Reached from the timer's completion or error and from the skip view. A non-empty stored user
     * id counts as logged in: the home screen opens with the launch URI's id when there is one,
     * and auto login starts. Otherwise the login screen opens. The splash finishes in both cases.
     */
    final void jumpToNext() {
        Intent intent;
        if (!TextUtils.isEmpty(PreferencesUtil.getInstance().getUserInfo().getId())) {
            Logger.d("WelcomeFlow", "自动登录");
            intent = new Intent(WelcomeActivity.this, HomeActivity.class);
            if (liveUri != null) {
                intent.putExtra("live_id", liveUri.getQueryParameter("id"));
            }
            HejuApplication.getInstance().getAppComponent().getAutoLoginUtil().autoLogin();
        } else {
            Logger.d("WelcomeFlow", "跳转登录");
            intent = new Intent(WelcomeActivity.this, LoginActivity.class);
        }
        startActivity(intent);
        finish();
    }
}
