/*
 * Shows the homepage of the user stored in PreferencesUtil. It asks the injected presenter for the
 * homepage data at startup and again on every resume, and the presenter answers through the view
 * callbacks showHomepage, showError, showHomeShare and hideHomeLoading. bindHomepage copies the
 * returned user info into the cached user, fills the header, counters and guard avatars, and
 * builds the prevue list for anchors. Taps on that list either start a live session or open the
 * share popup. The popup's choice goes back to the presenter, and the resulting ShareBean is
 * shared through ShareUtil. The presenter is attached in initInjector right after injection and
 * detached in onDestroy.
 */
package com.ixdaren.mibo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.adapter.PrevueListAdapter;
import com.ixdaren.mibo.base.BaseActivity;
import com.ixdaren.mibo.bean.HomepageBean;
import com.ixdaren.mibo.bean.ShareBean;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.dialog.CertificationDialog;
import com.ixdaren.mibo.dialog.LoadingDialog;
import com.ixdaren.mibo.listener.OnItemClickListener;
import com.ixdaren.mibo.listener.OnShareLintener;
import com.ixdaren.mibo.listener.ShareCallback;
import com.ixdaren.mibo.mvp.presenter.MyHomepagePresenter;
import com.ixdaren.mibo.mvp.view.MyHomepageMvpView;
import com.ixdaren.mibo.thirdparty.qq.QQShareUtil;
import com.ixdaren.mibo.util.BitmapUtil;
import com.ixdaren.mibo.util.DisplayUtil;
import com.ixdaren.mibo.util.GsonHelper;
import com.ixdaren.mibo.util.LevelHelper;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.PreferencesUtil;
import com.ixdaren.mibo.util.ShareUtil;
import com.ixdaren.mibo.util.StringUtil;
import com.ixdaren.mibo.util.ToastUtil;
import com.ixdaren.mibo.widget.LinearLayoutManagerPlus;
import com.ixdaren.mibo.widget.PullToZoomScrollView;
import com.ixdaren.mibo.widget.ScrollRecyclerView;
import com.ixdaren.mibo.widget.SharePopupWindow;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import javax.inject.Inject;

public class MyHomepageActivity extends BaseActivity implements MyHomepageMvpView {

    @BindString(R.string.userId)
    String userId;
    @BindString(R.string.sendDiamondNum)
    String sendDiamondNum;
    @BindString(R.string.myBalance)
    String myBalance;
    @BindString(R.string.myDiamond)
    String myDiamond;
    @BindString(R.string.myAttention)
    String myAttention;
    @BindString(R.string.myFans)
    String myFans;
    @BindView(R.id.swipe_to_load_layout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.tv_send_num)
    TextView tvSendNum;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.img_user_photo)
    SimpleDraweeView imgUserPhoto;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.img_bg_user_photo)
    SimpleDraweeView imgBgUserPhoto;
    @BindView(R.id.img_sex)
    ImageView imgSex;
    @BindView(R.id.tv_rank)
    ImageView tvRank;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    @BindView(R.id.tv_my_balance)
    TextView tvMyBalance;
    @BindView(R.id.tv_my_diamond)
    TextView tvMyDiamond;
    @BindView(R.id.tv_my_attention)
    TextView tvMyAttention;
    @BindView(R.id.tv_my_fans)
    TextView tvMyFans;
    /**
     * Holds the three guard avatar views in display order. initView fills it from the bound views,
     * so every slot is null until then, and its length caps how many guard entries bindHomepage
     * can show.
     */
    SimpleDraweeView[] guardPhotos = new SimpleDraweeView[3];
    @BindView(R.id.img_guard_first)
    SimpleDraweeView imgGuardFirst;
    @BindView(R.id.img_guard_second)
    SimpleDraweeView imgGuardSecond;
    @BindView(R.id.img_guard_third)
    SimpleDraweeView imgGuardThird;
    @BindView(R.id.rl_guard)
    RelativeLayout rlGuard;

    @BindView(R.id.li_no_prevue)
    LinearLayout liNoPrevue;
    @BindView(R.id.li_is_not_anchor)
    LinearLayout liIsNotAnchor;
    @BindView(R.id.li_is_anchor_no_prevue)
    LinearLayout liIsAnchorNoPrevue;

    @BindView(R.id.list_prevue)
    ScrollRecyclerView listPrevue;

    @BindView(R.id.li_padding_top)
    RelativeLayout liPaddingTop;

    @BindView(R.id.toolbar_right)
    FrameLayout mRightBtn;
    @BindView(R.id.top_layout)
    RelativeLayout topLayout;
    @BindView(R.id.pull_to_zoomscroll_view)
    PullToZoomScrollView pullToZoomScrollView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.vid_vip)
    ImageView mVipView;

    @BindView(R.id.tetx_vip_level)
    TextView mVipLevel;

    @BindView(R.id.line_username)
    LinearLayout mUserNameView;

    LoadingDialog loadingDialog;

    @Inject
    MyHomepagePresenter presenter;

    @Inject
    LevelHelper levelHelper;

    @Inject
    SharePopupWindow sharePopupWindow;

    /**
     * Coin count from the last bound homepage, forwarded to the balance page; it stays null until
     * the first bind with user info.
     */
    String coinNum;

    /**
     * Id from the last bound user info, forwarded to the guard, attention and fans pages; a tap
     * before data arrives sends a null extra.
     */
    String targetUserId;

    @OnClick({R.id.img_user_photo, R.id.rl_my_balance, R.id.rl_my_diamond, R.id.rl_my_attention,
            R.id.rl_my_fans, R.id.rl_feedback, R.id.btn_apply_anchor, R.id.btn_publish_prevue,
            R.id.btn_publish_living, R.id.toolbar_right, R.id.rl_guard})
    public void onClick(View view) {
        // Each case opens one page. The balance, diamond, attention, fans, feedback and settings
        // cases first log the tap to both analytics SDKs.
        switch (view.getId()) {
            case R.id.img_user_photo://点击头像跳转到编辑用户信息
                Intent intent1 = new Intent(this, EditUserInfoActivity.class);
                startActivity(intent1);
                break;
            case R.id.rl_guard://跳转到守护列表页面
                Intent intent2 = new Intent(this, GuardActivity.class);
                intent2.putExtra("userId", targetUserId);
                startActivity(intent2);
                break;
            case R.id.rl_my_balance://跳转到余额列表页面
                TCAgent.onEvent(getContext(), "点击我的余额");
                MobclickAgent.onEvent(getContext(), "点击我的余额");
                Intent intent3 = new Intent(this, MyBalaceActivity.class);
                intent3.putExtra("myBalance", coinNum);
                startActivity(intent3);
                break;
            case R.id.rl_my_diamond://跳转到米钻列表页面
                TCAgent.onEvent(getContext(), "点击我的米钻");
                MobclickAgent.onEvent(getContext(), "点击我的米钻");
                Intent intent4 = new Intent(this, MyDiamondActivity.class);
                startActivity(intent4);
                break;
            case R.id.rl_my_attention://跳转到关注列表页面
                TCAgent.onEvent(getContext(), "点击我的关注");
                MobclickAgent.onEvent(getContext(), "点击我的关注");
                Intent intent5 = new Intent(this, MyAttentionActivity.class);
                intent5.putExtra("activityType", "MyhomepageActivity");
                intent5.putExtra("userId", targetUserId);
                startActivity(intent5);
                break;
            case R.id.rl_my_fans://跳转到粉丝列表页面
                TCAgent.onEvent(getContext(), "点击我的粉丝");
                MobclickAgent.onEvent(getContext(), "点击我的粉丝");
                Intent intent6 = new Intent(this, MyFansActivity.class);
                intent6.putExtra("activityType", "MyhomepageActivity");
                intent6.putExtra("userId", targetUserId);
                startActivity(intent6);
                break;
            case R.id.rl_feedback://跳转到意见反馈
                TCAgent.onEvent(getContext(), "点击意见反馈");
                MobclickAgent.onEvent(getContext(), "点击意见反馈");
                Intent intent7 = new Intent(this, FeedbackActivity.class);
                startActivity(intent7);
                break;
            case R.id.btn_apply_anchor://跳转到申请主播页面
                // Applying as anchor goes through the certification dialog, and
                // ApplyAnchorActivity opens only when that dialog's certification button is
                // clicked.
                CertificationDialog certificationDialog = new CertificationDialog(this);
                certificationDialog.show();
                certificationDialog.setOnCertificationClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openActivity(MyHomepageActivity.this, ApplyAnchorActivity.class);
                    }
                });
                break;
            case R.id.btn_publish_prevue://跳转到发布预告页面
                Intent intent8 = new Intent(this, PublishPrevueActivity.class);
                startActivity(intent8);
                break;
            case R.id.btn_publish_living://跳转到发布直播页面
                Intent intent9 = new Intent(this, PublishLivingActivity.class);
                startActivity(intent9);
                break;
            case R.id.toolbar_right://跳转到用户设置页面
                TCAgent.onEvent(getContext(), "点击用户设置");
                MobclickAgent.onEvent(getContext(), "点击用户设置");
                Intent toSetting = new Intent(this, SettingActivity.class);
                startActivity(toSetting);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_homepage;
    }

    @Override
    protected void initInjector() {
        getActivityComponent().inject(this);
        // Attaching must come after inject, because presenter is null until the component fills
        // it.
        presenter.attachView(this);
    }

    @Override
    protected void initView() {
        initToolbar(toolbar);
        initStatusBar();
        // The array is filled here rather than at declaration, because the bound views do not
        // exist when the field initializer runs.
        guardPhotos[0] = imgGuardFirst;
        guardPhotos[1] = imgGuardSecond;
        guardPhotos[2] = imgGuardThird;
        // The loading dialog is created once and reused by the start-living tap; showHomepage,
        // showError and hideHomeLoading dismiss it.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        loadHomepage(PreferencesUtil.getInstance().getUser().getId());
    }

    @Override
    protected void initListener() {
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more is stopped as soon as it starts, so the pull-up gesture never fetches
                // more data.
                swipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    public void loadHomepage(String userId) {
        // The same id goes into both presenter arguments.
        presenter.loadHomepage(userId, userId);
    }

    //设置状态栏为透明状态
    private void initStatusBar() {
        //沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            Logger.log("getHeight():" + DisplayUtil.getStatusBarHeight(this));
            // The flags set below let the layout extend under the status bar. Padding the toolbar
            // and top layout by the status-bar height keeps their content below it; for example, a
            // 24px status bar shifts both down by 24px.
            toolbar.setPadding(0, DisplayUtil.getStatusBarHeight(this), 0, 0);
            liPaddingTop.setPadding(0, DisplayUtil.getStatusBarHeight(this), 0, 0);
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
        }
    }

    @Override
    protected void onDestroy() {
        listPrevue.removeAllViews();
        pullToZoomScrollView.removeAllViews();
        sharePopupWindow.release();
        // Detaching here ends the pairing that initInjector started with attachView.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showError(int id, String msg) {
        // A failure only hides the loading dialog and toasts the server message; the page keeps
        // whatever it was showing before.
        loadingDialog.dismissDialog();
        ToastUtil.show(this, msg);

    }

    @Override
    public void showHomepage(HomepageBean homepageBean) {
        loadingDialog.dismissDialog();
        // A null bean hides the dialog and leaves the page unchanged.
        if (homepageBean != null) {
            bindHomepage(homepageBean);
        }
    }

    private void bindHomepage(HomepageBean homepageBean) {
        final HomepageBean.UserInfoBean userInfoBean = homepageBean.getUser_info();
        // The rank icon is made visible even when user_info is null and nothing else gets bound.
        tvRank.setVisibility(View.VISIBLE);

        if (homepageBean.getUser_info() != null) {
            // Copies the diamond, coin, nickname, level and VIP level values into the cached user
            // and saves it back, leaving the user's other fields as they were stored.
            UserBean currentUser = PreferencesUtil.getInstance().getUser();
            currentUser.setDiamond_num(userInfoBean.getDiamond_num());
            currentUser.setCoin_num(userInfoBean.getCoin_num());
            currentUser.setNick_name(userInfoBean.getNick_name());
            currentUser.setLevel(userInfoBean.getLevel());
            currentUser.setVip_level(userInfoBean.getVip_level());
            //更新本地数据
            PreferencesUtil.getInstance().saveUser(currentUser);

            // The VIP level must be non-null, because switching on a null String throws
            // NullPointerException. "0" hides the badge and uses a 15dp name margin with a 300dp
            // header. Any other value shows the badge, removes the margin and uses 320dp. The
            // header height and the zoom view's top height are always set together.
            switch (userInfoBean.getVip_level()) {
                case "0":
                    mVipView.setVisibility(View.GONE);

                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mUserNameView.getLayoutParams();
                    params.topMargin = getResources().getDimensionPixelSize(R.dimen.dimens_dp_15);
                    mUserNameView.setLayoutParams(params);

                    topLayout.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.dimens_dp_300);
                    pullToZoomScrollView.setTopViewHeight(getResources().getDimensionPixelSize(R.dimen.dimens_dp_300));
                    break;
                default:
                    mVipView.setVisibility(View.VISIBLE);


                    RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) mUserNameView.getLayoutParams();
                    params1.topMargin = 0;
                    mUserNameView.setLayoutParams(params1);

                    topLayout.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.dimens_dp_320);
                    pullToZoomScrollView.setTopViewHeight(getResources().getDimensionPixelSize(R.dimen.dimens_dp_320));
                    break;
            }
            levelHelper.setVipText(mVipLevel, userInfoBean.getVip_level());

            coinNum = homepageBean.getUser_info().getCoin_num();
            targetUserId = homepageBean.getUser_info().getId();

            // Each counter line fills a format from the string resources with the server value.
            tvSendNum.setText(String.format(sendDiamondNum, homepageBean.getUser_info().getSend_num()));
            tvLocation.setText(homepageBean.getUser_info().getAddress());
            imgUserPhoto.setImageURI(homepageBean.getUser_info().getAvatar());
            BitmapUtil.displayBlurredImage(imgBgUserPhoto, Uri.parse(homepageBean.getUser_info().getAvatar()));
            tvNickname.setText(homepageBean.getUser_info().getNick_name());
            // Sex "1" and "2" pick their own icons; any other value, including null, shows the
            // unknown icon.
            if (TextUtils.equals(homepageBean.getUser_info().getSex(), "1")) {
                imgSex.setImageResource(R.mipmap.ic_man);
            } else if (TextUtils.equals(homepageBean.getUser_info().getSex(), "2")) {
                imgSex.setImageResource(R.mipmap.ic_wuman);
            } else {
                imgSex.setImageResource(R.mipmap.ic_sex_unknown);
            }
            levelHelper.setLevelIcon(tvRank, homepageBean.getUser_info().getLevel());
            tvUserId.setText(String.format(userId, homepageBean.getUser_info().getMb_id()));
            tvSignature.setText(homepageBean.getUser_info().getSignature());
            // Coin and diamond counts must be decimal integer strings, or Long.valueOf throws
            // NumberFormatException; the parsed value is shortened by StringUtil before it is
            // formatted.
            tvMyBalance.setText(String.format(myBalance, StringUtil.formatCountShort(Long.valueOf(homepageBean.getUser_info().getCoin_num()))));
            tvMyDiamond.setText(String.format(myDiamond, StringUtil.formatCountShort(Long.valueOf(homepageBean.getUser_info().getDiamond_num()))));
            tvMyAttention.setText(String.format(myAttention, homepageBean.getUser_info().getFollow_num()));
            tvMyFans.setText(String.format(myFans, homepageBean.getUser_info().getFans_num()));
            // An is_anchor value of "0" shows the become-anchor block. Any other value, null
            // included, takes the anchor path, which shows either the prevue list or the no-prevue
            // block.
            if (TextUtils.equals(homepageBean.getUser_info().getIs_anchor(), "0")) {
                liIsNotAnchor.setVisibility(View.VISIBLE);
                liIsAnchorNoPrevue.setVisibility(View.GONE);
            } else {
                liIsAnchorNoPrevue.setVisibility(View.VISIBLE);
                liIsNotAnchor.setVisibility(View.GONE);
                // A non-null live_info shows the list even when the list is empty.
                if (homepageBean.getLive_info() != null) {
                    listPrevue.setVisibility(View.VISIBLE);
                    liNoPrevue.setVisibility(View.GONE);
                    final List<HomepageBean.LiveInfoBean> live_info = homepageBean.getLive_info();
                    // A new adapter and layout manager are built on every bind, so each reload
                    // replaces the list instead of updating it.
                    PrevueListAdapter prevueListAdapter = new PrevueListAdapter(this, live_info);
                    LinearLayoutManagerPlus linearLayoutManagerPlus = new LinearLayoutManagerPlus(this);
                    linearLayoutManagerPlus.setOrientation(LinearLayoutManagerPlus.VERTICAL);
                    listPrevue.setLayoutManager(linearLayoutManagerPlus);
                    listPrevue.setAdapter(prevueListAdapter);
                    prevueListAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(View v, int position) {
                            // The adapter reports which child view was tapped, and only the
                            // start-living and share buttons react.
                            if (v.getId() == R.id.img_start_living) {
                                //开始直播
                                loadingDialog.show();
                                // The loading dialog is shown before the presenter is asked, so it
                                // stays up until a view callback dismisses it.
                                startLiving(MyHomepageActivity.this, live_info.get(position).getId(), live_info.get(position).getCover_url());
                            } else if (v.getId() == R.id.item_livelist_share) {
                                //弹出分享
                                showShareDialog(live_info, v, position);

                            }
                        }
                    });
                } else {
                    liNoPrevue.setVisibility(View.VISIBLE);
                    listPrevue.setVisibility(View.GONE);
                }
            }

        }
        //显示守护列表单个守护对象
        if (homepageBean.getGuard_info() != null) {
            // Guard entries are bound even when user_info is null.
            Logger.log("guardInfoBeanSize", homepageBean.getGuard_info().size() + "");
            // Fills at most three slots. With five guards only indices 0 to 2 are set; with one
            // guard only the first is set. Slots beyond the list keep their previous image.
            for (int i = 0; i < homepageBean.getGuard_info().size() && i < guardPhotos.length; i++) {
                HomepageBean.GuardInfoBean guardInfoBean = homepageBean.getGuard_info().get(i);
                Logger.log("guardInfoBean", GsonHelper.toJson(guardInfoBean));
                if (guardInfoBean.getAvatar() != null && !TextUtils.equals(guardInfoBean.getAddress(), "")) {
                    guardPhotos[i].setImageURI(guardInfoBean.getAvatar());
                }
            }
        }
    }

    public void startLiving(Context context, String liveId, String coverUrl) {
        // liveId must be a decimal integer string, or Integer.valueOf throws
        // NumberFormatException.
        presenter.showLiveOnDialog(context, Integer.valueOf(liveId).intValue(), coverUrl);
    }

    private void showShareDialog(final List<HomepageBean.LiveInfoBean> liveInfoBeanList, final View v, final int position) {
        // maps the popup's share choice to the channel code expected by the server
        sharePopupWindow.setShareListener(new OnShareLintener() {
            @Override
            public void onShareResult(int result) {
                Logger.log("onShare:" + result);
                switch (result) {
                    case 1:
                        presenter.loadShareInfo(liveInfoBeanList.get(position).getId(), PreferencesUtil.getInstance().getUser().getId(), "3");

                        break;
                    case 2:
                        presenter.loadShareInfo(liveInfoBeanList.get(position).getId(), PreferencesUtil.getInstance().getUser().getId(), "4");

                        break;
                    case 3:
                        presenter.loadShareInfo(liveInfoBeanList.get(position).getId(), PreferencesUtil.getInstance().getUser().getId(), "2");
                        break;
                    case 4:
                        presenter.loadShareInfo(liveInfoBeanList.get(position).getId(), PreferencesUtil.getInstance().getUser().getId(), "5");
                        break;
                    case 5:
                        presenter.loadShareInfo(liveInfoBeanList.get(position).getId(), PreferencesUtil.getInstance().getUser().getId(), "1");
                        break;
                }
            }
        });


        // The toggle happens after the listener is set, so a choice made in the popup applies to
        // this item.
        sharePopupWindow.toggle(v);
    }

    @Override
    public void showHomeShare(final ShareBean bean) {
        // Shares the presenter's ShareBean through ShareUtil, bound to this activity. Only the
        // cancel callback reports back to the presenter, passing the bean with 0.
        ShareUtil.getInstance().setActivity(this).share(bean, new ShareCallback() {
            @Override
            public void onShareCancel() {
                ToastUtil.show(MyHomepageActivity.this, "分享成功");
                presenter.share(bean, 0);
            }

            @Override
            public void onShareError() {
                ToastUtil.show(MyHomepageActivity.this, "分享取消");
            }

            @Override
            public void onShareSuccess(String msg) {
                ToastUtil.show(MyHomepageActivity.this, msg);
            }
        });
    }

    @Override
    public void showHomeShareResult(ShareBean bean) {
        // Only logs; a completed share report changes nothing on screen.
        Logger.log("homepage", "getShareResultSuccess");
    }

    @Override
    public void hideHomeLoading() {
        loadingDialog.dismissDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to QQShareUtil as well as to super, which lets the QQ
        // share flow receive its outcome.
        QQShareUtil.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //刷新页面数据
        loadHomepage(PreferencesUtil.getInstance().getUser().getId());
    }

}
