/*
 * Runs the home screen: two pages (AnchorFragment, then GameFragment) in a ViewPager linked to a
 * TabLayout, plus an animated TabBarView whose buttons open ranking, search, message and profile
 * screens. initInjector fills the injected fields and attaches the presenter. initView builds the
 * pages and tab bar. initListener wires the tab bar clicks, the page listener, the event
 * subscribers and the "live_id" check. Any change in page scroll state slides the tab bar back
 * into view. Each resume refreshes the unread-message dot and starts an update check, and a later
 * intent carrying "live_id" enters that live room.
 */
package com.ixdaren.mibo.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.adapter.TabAdapter;
import com.ixdaren.mibo.bean.VersionBean;
import com.ixdaren.mibo.base.BaseActivity;
import com.ixdaren.mibo.dialog.GiftNewDialog;
import com.ixdaren.mibo.dialog.GiftStayDialog;
import com.ixdaren.mibo.dialog.LoadingDialog;
import com.ixdaren.mibo.event.JPTLiveEvent;
import com.ixdaren.mibo.listener.TabBarListener;
import com.ixdaren.mibo.listener.UpdateCallback;
import com.ixdaren.mibo.mvp.presenter.HomePresenter;
import com.ixdaren.mibo.mvp.view.HomeMvpView;
import com.ixdaren.mibo.rxbus.RxbusSubscriber;
import com.ixdaren.mibo.thirdparty.huanxin.HXMessageHelper;
import com.ixdaren.mibo.thirdparty.qq.QQShareUtil;
import com.ixdaren.mibo.ui.fragment.AnchorFragment;
import com.ixdaren.mibo.ui.fragment.GameFragment;
import com.ixdaren.mibo.util.BannerTypeManager;
import com.ixdaren.mibo.util.DisplayUtil;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.ToastUtil;
import com.ixdaren.mibo.util.UpdateUtil;
import com.ixdaren.mibo.widget.TabBarView;
import com.hyphenate.chat.EMMessage;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.util.ArrayList;

import javax.inject.Inject;

public class HomeActivity extends BaseActivity implements TabBarListener, HomeMvpView {


  /**
   * Attached to this view in initInjector, then used for the gift dialog, for entering a live room
   * from an event, and for the coin check on back press.
   */
  @Inject HomePresenter presenter;
  /**
   * Shown when a live event arrives and closed again in onHomeLoaded or showError.
   */
  @Inject LoadingDialog loadingDialog;
  @Inject GiftNewDialog giftNewDialog;


  @BindView(R.id.tabLayout) TabLayout tabLayout;

  @BindView(R.id.vp_game_type) ViewPager vpGameType;

  @BindView(R.id.tabBarAnimView) TabBarView tabBarAnimView;

  /**
   * Index-aligned with titles: page i uses fragments.get(i) and titles[i]. The array is fixed at
   * two, so a third fragment would make getPageTitle(2) throw ArrayIndexOutOfBoundsException.
   */
  ArrayList<Fragment> fragments = new ArrayList<>();
  String[] titles = new String[2];
  private TabAdapter tabAdapter;

  /**
   * Starts at 0, so the first tap is always far more than one second after it and passes the
   * guard.
   */
  long lastTabClickTime = 0;
  /**
   * Starts at 0, so the first back press always takes the toast branch rather than exiting.
   */
  private long lastBackPressTime = 0;

  private RxbusSubscriber<EMMessage> msgSubscriber;
  private RxbusSubscriber<JPTLiveEvent> liveSubscriber;

  MyViewPagerAdapter viewPagerAdapter;

  @Override protected int getLayoutId() {
    return R.layout.activity_home;
  }

  @Override protected void initInjector() {
    // The component must fill presenter here, or attachView on the next line throws a
    // NullPointerException.
    getActivityComponent().inject(HomeActivity.this);
    presenter.attachView(this);
  }

  @Override protected void initView() {
    titles[0] = "直播场";
    titles[1] = "娱乐场";

    fragments.add(new AnchorFragment());
    fragments.add(new GameFragment());
    tabAdapter = new TabAdapter(getSupportFragmentManager(), fragments, titles);
    vpGameType.setAdapter(tabAdapter);
    tabLayout.setupWithViewPager(vpGameType);

    // This second adapter replaces the TabAdapter set just above; setupWithViewPager refreshes the
    // tabs from it, so it gives the same titles.
    viewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
    vpGameType.setAdapter(viewPagerAdapter);

    // Runs after the tabs have been created from the adapter, because it only reshapes the tab
    // views already inside the strip.
    adjustTabLayoutWidth();

    tabBarAnimView.setMainBitmap(R.mipmap.ic_main);
    tabBarAnimView.setTabBitmaps(0, R.mipmap.ic_main_bill, R.mipmap.ic_main_bill, R.mipmap.ic_main_my);
    tabBarAnimView.setTabBitmaps(1, R.mipmap.ic_main_search, R.mipmap.ic_main_bill, R.mipmap.ic_main_my);
    tabBarAnimView.setTabBitmaps(2, R.mipmap.ic_main_msg, R.mipmap.ic_main_bill, R.mipmap.ic_main_my);
    tabBarAnimView.setTabBitmaps(3, R.mipmap.ic_main_my, R.mipmap.ic_main_bill, R.mipmap.ic_main_my);
    tabBarAnimView.setSelectedTab(0);

    //显示大礼包
    if (getIntent().getBooleanExtra("is_register", false)) {
      giftNewDialog.show();
    }

    presenter.showGiftDialog(getContext());
  }

  @Override protected void initListener() {

    tabBarAnimView.setOnTabBarClickListener(new TabBarView.OnTabBarClickListener() {
      @Override public void onMainButtonClick(int position, int[] mainBitmapPxs) {
        Logger.d("onMainBtnsClick:" + position);
        //防一秒连点
        if (System.currentTimeMillis() - lastTabClickTime < 1000L) {
          lastTabClickTime = System.currentTimeMillis();
          return;
        }
        lastTabClickTime = System.currentTimeMillis();
        // Only positions 0, 1, 3 and 4 open a screen; each one logs the same event name to both
        // analytics agents before starting its activity. Any other position does nothing beyond
        // updating the timestamp.
        switch (position) {
          case 0:
            TCAgent.onEvent(getContext(), "点击首页导航菜单", "排行榜");
            MobclickAgent.onEvent(getContext(), "点击首页导航菜单", "排行榜");
            Intent intentRank = new Intent(HomeActivity.this, RankingListActivity.class);
            startActivity(intentRank);
            break;
          case 1:
            TCAgent.onEvent(getContext(), "点击首页导航菜单", "搜索");
            MobclickAgent.onEvent(getContext(), "点击首页导航菜单", "搜索");
            Intent intentSe = new Intent(HomeActivity.this, SearchActivity.class);
            startActivity(intentSe);
            break;
          case 3:
            TCAgent.onEvent(getContext(), "点击首页导航菜单", "消息");
            MobclickAgent.onEvent(getContext(), "点击首页导航菜单", "消息");

            Intent intentMsg = new Intent(HomeActivity.this, MyMessageActivity.class);

            startActivity(intentMsg);
            break;
          case 4:
            TCAgent.onEvent(getContext(), "点击首页导航菜单", "用户");
            MobclickAgent.onEvent(getContext(), "点击首页导航菜单", "用户");
            Intent intentUser = new Intent(HomeActivity.this, MyHomepageActivity.class);
            startActivity(intentUser);
            break;
        }
      }

      // This callback and onUserCenterClick have no one-second guard, so repeated taps can start
      // the activity more than once.
      @Override public void onRankingClick(int mainBitmapPxs) {
        TCAgent.onEvent(getContext(), "点击首页排行榜");
        MobclickAgent.onEvent(getContext(), "点击首页排行榜");
        Intent intent = new Intent(HomeActivity.this, RankingListActivity.class);
        startActivity(intent);
      }

      @Override public void onUserCenterClick(int mainBitmapPxs) {
        TCAgent.onEvent(getContext(), "点击首页用户中心");
        MobclickAgent.onEvent(getContext(), "点击首页用户中心");
        Intent intent = new Intent(HomeActivity.this, MyHomepageActivity.class);
        startActivity(intent);
      }
    });

    vpGameType.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override public void onPageSelected(int position) {

      }

      // This fires on every scroll-state change (dragging, settling, idle), so one swipe can
      // restart the show animation several times; each run targets translationY 0 and leaves the
      // bar in place once it is there.
      @Override public void onPageScrollStateChanged(int state) {
        Logger.d("river", "onPageScrollStateChanged");
        onTabReselected();
      }
    });

    // Both are built here and unsubscribed in onDestroy; a message received shows the dot at once.
    msgSubscriber = new RxbusSubscriber<EMMessage>() {
      @Override protected void onEvent(EMMessage message) {
        updateMsgDot();
      }
    };
    // Shows the loading dialog first, then asks the presenter to enter the room with the event's
    // info and "0".
    liveSubscriber = new RxbusSubscriber<JPTLiveEvent>() {
      @Override protected void onEvent(JPTLiveEvent jptLiveEvent) {
        loadingDialog.show();
        presenter.enterLive(getContext(), jptLiveEvent.getJptInfo(), "0");
      }
    };

    // A missing or empty "live_id" is skipped; otherwise the room is entered straight from launch.
    String liveId = getIntent().getStringExtra("live_id");
    Logger.d("TestLive", "LiveId:"+ liveId);
    if (!TextUtils.isEmpty(liveId)) {
      BannerTypeManager.getInstance().enterLiveRoom(getContext(), liveId);
    }
  }

  /**
   * Pager adapter over the activity's own fragments and titles lists. The page count follows
   * fragments.size(), and the titles come from the same index in titles.
   */
  private class MyViewPagerAdapter extends FragmentStatePagerAdapter {

    public MyViewPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override public Fragment getItem(int position) {
      return fragments.get(position);
    }

    @Override public int getCount() {
      return fragments.size();
    }

    @Override public CharSequence getPageTitle(int position) {
      return titles[position];
    }
  }

  /**
   * Slides the bar down by screenHeight minus its own height, accelerating over 800 ms. For
   * example, a 1920 px screen and a 160 px bar give a 1760 px move.
   */
  @Override public void onTabSelected() {
    Logger.d("river", "hide");
    int screenHeight = DisplayUtil.getScreenHeight(getContext());
    //隐藏Tab
    tabBarAnimView.animate()
        .translationY(screenHeight - tabBarAnimView.getHeight())
        .setInterpolator(new AccelerateInterpolator(2))
        .setDuration(800)
        .start();
  }

  /**
   * Animates translationY back to 0, the bar's laid-out position, decelerating over 800 ms.
   */
  @Override public void onTabReselected() {
    //显示Tab
    tabBarAnimView.animate()
        .translationY(0)
        .setInterpolator(new DecelerateInterpolator(2))
        .setDuration(800)
        .start();
  }

  /**
   * Closes the loading dialog opened for a live event before showing the message as a toast.
   */
  @Override public void showError(int errNumber, String errMsg) {
    loadingDialog.dismissDialog();
    ToastUtil.show(this, errMsg);
  }

  @Override public void onHomeLoaded() {
    loadingDialog.dismissDialog();
  }

  /**
   * 将TabLayout的间隔去除，平分满屏幕
   */
  private void adjustTabLayoutWidth() {
    // Uses reflection to reach TabLayout's private "mTabStrip" LinearLayout, which holds one child
    // view per tab. If that field is not found, the exception is printed and the method returns
    // without changing anything.
    Class tabLayoutClass = tabLayout.getClass();
    Field mTabStrip = null;
    try {
      // 利用反射取得属性值
      mTabStrip = tabLayoutClass.getDeclaredField("mTabStrip");
      mTabStrip.setAccessible(true);
    } catch (NoSuchFieldException e) {
      e.printStackTrace();
    }
    LinearLayout tabStrip = null;
    // If the field lookup failed, tabStrip stays null and the tabs keep their default layout.
    try {
      if (mTabStrip != null) {
        tabStrip = (LinearLayout) mTabStrip.get(tabLayout);
      }
      if (tabStrip == null) {
        return;
      }
      for (int i = 0; i < tabStrip.getChildCount(); i++) {
        View v = tabStrip.getChildAt(i);
        // 去除Tab左右间隔
        v.setPadding(0, 0, 0, 0);
        // Width 0 with weight 1 makes the strip split its width evenly. For example, two tabs in a
        // 1080 px strip get 540 px each before margins.
        LinearLayout.LayoutParams params =
            new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);//weight置1
        // setMarginStart and setMarginEnd exist only from API 17, so on older devices the tabs get
        // no side margins.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
          params.setMarginStart(getResources().getDimensionPixelSize(R.dimen.home_tablayout_padding));
          params.setMarginEnd(getResources().getDimensionPixelSize(R.dimen.home_tablayout_padding));
        }
        v.setLayoutParams(params);
        v.invalidate();
      }
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    }
  }

  @Override public void onBackPressed() {
    // While the presenter reports insufficient coins, back shows a GiftStayDialog and never exits.
    if (presenter.isCoinInsufficient()) {
      GiftStayDialog giftStayDialog = new GiftStayDialog(HomeActivity.this);
      giftStayDialog.show();
    } else {
      // Double press to exit. A press more than 2000 ms after the last toast shows the toast
      // again; a press within 2000 ms exits. Example: a press at t shows the toast, and a press at
      // t+1500 calls super.
      if (System.currentTimeMillis() - lastBackPressTime > 2000L) {
        lastBackPressTime = System.currentTimeMillis();
        ToastUtil.show(HomeActivity.this, "再按一次返回键退出");
        return;
      }
      super.onBackPressed();
    }
  }

  @Override protected void onResume() {
    super.onResume();
    // Re-read on each resume so that messages read in another screen clear the dot.
    updateMsgDot();
    // The automatic version check (UpdateUtil skips it within 30 minutes of the last one).
    UpdateUtil.getInstance().checkUpdate(new UpdateCallback() {
      @Override public void onUpdateAvailable(VersionBean versionBean) {
        UpdateUtil.getInstance().handleVersion(HomeActivity.this, false, versionBean);
      }

      // Failures are ignored, so a failed check leaves the screen unchanged.
      @Override public void onUpdateError(String errCode) {
      }
    });
  }

  /**
   * The null checks cover an activity destroyed before initListener assigned the subscribers.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    if (liveSubscriber != null) {
      liveSubscriber.unsubscribe();
    }
    if (msgSubscriber != null) {
      msgSubscriber.unsubscribe();
    }
  }

  // Show the message dot while there are unread messages.
  private void updateMsgDot() {

    Logger.d("msgCount:" + HXMessageHelper.getInstance().getUnreadCount());
    // Any unread count above zero turns the dot on; zero turns it off.
    if (HXMessageHelper.getInstance().getUnreadCount() > 0) {
      tabBarAnimView.setDrawMsgDot(true);
    } else {
      tabBarAnimView.setDrawMsgDot(false);
    }
  }

  @Override protected void onNewIntent(Intent intent) {
    // Without setIntent, getIntent below would still return the launch intent and read its old
    // "live_id".
    setIntent(intent);

    String liveId = getIntent().getStringExtra("live_id");
    Logger.d("TestLive", "LiveId:"+ liveId);
    if (!TextUtils.isEmpty(liveId)) {
      BannerTypeManager.getInstance().enterLiveRoom(getContext(), liveId);
    }

    super.onNewIntent(intent);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode,resultCode,data);
    // Passes every activity result on to QQShareUtil after the base class has handled it.
    QQShareUtil.getInstance().onActivityResult(requestCode, resultCode, data);
  }
}
