/*
 * Shows another user's profile page: it fetches the profile through the injected presenter, fills
 * the header, live preview list and guard avatars from the returned HomepageBean, and lets the
 * viewer follow, block, chat, open lists and share a preview. The id to load comes from the
 * "userId" intent extra, stored by initData or onNewIntent, and onResume requests the data
 * whenever that id is non-empty. showOtherHomepage stores the target's server id, chat id and the
 * next follow and block actions in fields that the click handlers read later. Sharing goes from
 * the popup to the presenter's share bean, then to ShareUtil, and the presenter's share result
 * updates the saved user's diamond and coin counts.
 */
package com.ixdaren.mibo.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.OrientationHelper;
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
import com.ixdaren.mibo.adapter.OtherPrevueListAdapter;
import com.ixdaren.mibo.base.BaseActivity;
import com.ixdaren.mibo.bean.HomepageBean;
import com.ixdaren.mibo.bean.ShareBean;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.dialog.HejuDialog;
import com.ixdaren.mibo.dialog.LoadingDialog;
import com.ixdaren.mibo.dialog.UserPhotoDialog;
import com.ixdaren.mibo.event.ToggleEvent;
import com.ixdaren.mibo.listener.ApiGlobalCallback;
import com.ixdaren.mibo.listener.HejuDialogCallback;
import com.ixdaren.mibo.listener.OnItemClickListener;
import com.ixdaren.mibo.listener.OnShareLintener;
import com.ixdaren.mibo.listener.ShareCallback;
import com.ixdaren.mibo.mvp.presenter.OthersHomepagePresenter;
import com.ixdaren.mibo.mvp.view.OthersHomepageMvpView;
import com.ixdaren.mibo.rxbus.RxBus;
import com.ixdaren.mibo.thirdparty.huanxin.HXMessageHelper;
import com.ixdaren.mibo.thirdparty.qq.QQShareUtil;
import com.ixdaren.mibo.util.ApiGlobalUtil;
import com.ixdaren.mibo.util.BitmapUtil;
import com.ixdaren.mibo.util.DisplayUtil;
import com.ixdaren.mibo.util.GsonHelper;
import com.ixdaren.mibo.util.LevelHelper;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.PreferencesUtil;
import com.ixdaren.mibo.util.ShareUtil;
import com.ixdaren.mibo.util.ToastUtil;
import com.ixdaren.mibo.widget.LinearLayoutManagerPlus;
import com.ixdaren.mibo.widget.PullToZoomScrollView;
import com.ixdaren.mibo.widget.ScrollRecyclerView;
import com.ixdaren.mibo.widget.SharePopupWindow;

import java.util.List;

import javax.inject.Inject;

/**
 * Implements OthersHomepageMvpView so the presenter can call back showOtherHomepage, showError,
 * showOtherShare and showOtherShareResult.
 */
public class OthersHomepageActivity extends BaseActivity implements OthersHomepageMvpView {

    @BindView(R.id.img_user_photo)
    SimpleDraweeView imgUserPhoto;
    @BindView(R.id.img_bg_user_photo)
    SimpleDraweeView imgBgUserPhoto;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    @BindView(R.id.img_guard_first)
    SimpleDraweeView imgGuardFirst;
    @BindView(R.id.img_guard_second)
    SimpleDraweeView imgGuardSecond;
    @BindView(R.id.img_guard_third)
    SimpleDraweeView imgGuardThird;
    @BindView(R.id.tv_my_attention)
    TextView tvMyAttention;
    @BindView(R.id.tv_my_fans)
    TextView tvMyFans;
    @BindView(R.id.tv_send_num)
    TextView tvSendNum;
    @BindView(R.id.tv_to_attention)
    TextView tvToAttention;
    @BindView(R.id.tv_to_black)
    TextView tvToBlack;
    @BindView(R.id.img_sex)
    ImageView imgSex;
    @BindView(R.id.tv_rank)
    ImageView tvRank;
    @BindView(R.id.li_no_prevue)
    LinearLayout liNoPrevue;
    @BindView(R.id.mRightBtn)
    FrameLayout mRightBtn;
    @BindView(R.id.list_prevue)
    ScrollRecyclerView listPrevue;
    @BindView(R.id.li_padding_top)
    LinearLayout liPaddingTop;
    @BindView(R.id.pull_to_zoom_scrollview)
    PullToZoomScrollView pullToZoomScrollView;
    @BindView(R.id.tv_vip_level)
    TextView mVipLevel;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.swipe_load_layout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.layout_name)
    LinearLayout mUserNameView;
    @BindView(R.id.topLayout)
    RelativeLayout topLayout;
    @BindView(R.id.img_vip)
    ImageView mVipView;

    @Inject
    OthersHomepagePresenter presenter;
    @BindString(R.string.my_attention)
    String myAttention;
    @BindString(R.string.my_fans)
    String myFans;
    @BindString(R.string.sendDiamondNum)
    String sendDiamondNum;
    @BindString(R.string.userId)
    String userId;
    @Inject
    LevelHelper levelHelper;
    @Inject
    SharePopupWindow sharePopupWindow;
    @Inject
    ApiGlobalUtil apiGlobalUtil;
    @Inject
    UserPhotoDialog userPhotoDialog;

    LoadingDialog loadingDialog;
    /**
     * Three guard avatar slots, filled in order in initData; the guard loop in showOtherHomepage
     * indexes into them, so this length caps how many guard entries are drawn.
     */
    SimpleDraweeView guardImages[] = new SimpleDraweeView[3];
    /**
     * Id taken from the launching intent and used only to request the profile; the id used for
     * actions is targetUserId from the server reply.
     */
    private String intentUserId;
    private String avatarUrl = "";
    /**
     * Set by showOtherHomepage from the returned user info and null until the first reply arrives;
     * the guard, attention, fans, chat, follow and block actions all read it.
     */
    String targetUserId;
    /**
     * Chat (IM) id of the target, passed to ChatActivity and to HXMessageHelper's blacklist calls.
     */
    String hxUserName;
    /**
     * Action string sent with the next follow toggle: "del" when the target is already followed,
     * "add" otherwise; it is set from the server flag and flipped by the toggle callbacks.
     */
    String attentionAction;
    /**
     * Same scheme as attentionAction for the block toggle; it is null until showOtherHomepage
     * runs.
     */
    String blackAction;
    private String nickname;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_others_homepage;
    }

    @Override
    protected void initInjector() {
        // Fields must be injected before attachView so that presenter is non-null; attaching here
        // lets the request made in onResume report back to this view.
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    protected void initData() {

        // The loading dialog is shown before any request is made; showError and showOtherHomepage
        // dismiss it when the reply arrives.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();

        initToolbar(toolbar);
        setupStatusBar();

        guardImages[0] = imgGuardFirst;
        guardImages[1] = imgGuardSecond;
        guardImages[2] = imgGuardThird;

        // Only stored here; the request itself is made in onResume, which runs after this setup.
        intentUserId = getIntent().getStringExtra("userId");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When this instance is reused for another user, the new id replaces the old one and
        // setIntent makes getIntent return the new intent; the onResume that follows loads the new
        // profile.
        loadingDialog.show();
        intentUserId = intent.getStringExtra("userId");
        setIntent(intent);
    }

    @OnClick({R.id.rl_my_attention, R.id.rl_my_fans, R.id.rl_guard, R.id.tv_to_chat, R.id.tv_to_black, R.id.tv_to_attention, R.id.img_user_photo})
    public void onClilck(View view) {
        final Intent intent;
        switch (view.getId()) {
            case R.id.img_user_photo:
                // avatarUrl holds the last loaded avatar, so the dialog shows the same photo as
                // the header.
                userPhotoDialog.loadPhoto(avatarUrl);
                break;
            case R.id.rl_guard:
                intent = new Intent(this, GuardActivity.class);
                intent.putExtra("userId", targetUserId);
                startActivity(intent);
                break;
            case R.id.rl_my_attention:
                intent = new Intent(this, MyAttentionActivity.class);
                // Marks the caller as "othersHomepageActivity" and passes the target's server id,
                // whose list is opened.
                intent.putExtra("activityType", "othersHomepageActivity");
                intent.putExtra("userId", targetUserId);
                startActivity(intent);
                break;
            case R.id.rl_my_fans:
                intent = new Intent(this, MyFansActivity.class);
                intent.putExtra("activityType", "othersHomepageActivity");
                intent.putExtra("userId", targetUserId);
                startActivity(intent);
                break;
            case R.id.tv_to_chat:
                Logger.logWithTag("hxUserName", hxUserName);
                // Chat needs the IM id, the display name and the server id; all three come from
                // the last profile reply.
                intent = new Intent(this, ChatActivity.class);
                intent.putExtra("hxUserName", hxUserName);
                intent.putExtra("nickname", nickname);
                intent.putExtra("value_to_userid", targetUserId);
                startActivity(intent);
                break;
            case R.id.tv_to_attention:
                // Sends attentionAction for the signed-in user and the target. The callbacks below
                // update the label and attentionAction, and post a ToggleEvent that carries
                // targetUserId with enabled set to true or false.
                apiGlobalUtil.toggleFollow(getContext(),
                        PreferencesUtil.getInstance().getUser().getId(),
                        targetUserId,
                        attentionAction,
                        "",
                        new ApiGlobalCallback() {
                            @Override
                            public void onApiStart() {
                                loadingDialog.dismissDialog();
                                ToastUtil.show(OthersHomepageActivity.this, "关注成功");
                                tvToAttention.setText("已关注");
                                // Flipping the action makes the next tap send the reverse request.
                                attentionAction = "del";
                                ToggleEvent event = new ToggleEvent();
                                event.setText(targetUserId);
                                event.setEnabled(true);
                                RxBus.getInstance().post(event);
                            }

                            @Override
                            public void onApiError() {
                                loadingDialog.dismissDialog();
                                ToastUtil.show(OthersHomepageActivity.this, "取消关注成功");
                                tvToAttention.setText("关注");
                                attentionAction = "add";
                                ToggleEvent event = new ToggleEvent();
                                event.setText(targetUserId);
                                event.setEnabled(false);
                                RxBus.getInstance().post(event);
                            }

                            @Override
                            public void onApiSuccess() {
                                loadingDialog.dismissDialog();
                            }

                            @Override
                            public void onApiFinish() {
                                loadingDialog.dismissDialog();
                                ToastUtil.show(OthersHomepageActivity.this, "关注失败");
                            }
                        });
                break;
            case R.id.tv_to_black:
                // The loading dialog is shown before the confirmation; the cancel path and
                // toggleBlacklist's callbacks dismiss it.
                loadingDialog.show();
                // Only adding to the blacklist asks for confirmation; any other blackAction, "del"
                // included, toggles at once.
                if (TextUtils.equals(blackAction, "add")) {
                    HejuDialog.Builder builder = new HejuDialog.Builder(this);
                    builder.setTitle("加入黑名单");
                    builder.setMessage("是否将TA加入黑名单?");
                    builder.setConfigText("确定");
                    builder.setCancelText("取消");
                    // Here onDialogShow carries the confirm action, since it calls
                    // toggleBlacklist, and onDialogDismiss carries the cancel action; each one
                    // dismisses and destroys the confirmation dialog itself.
                    builder.setCallback(new HejuDialogCallback() {
                        @Override
                        public void onDialogShow(HejuDialog dialog) {
                            dialog.dismissDialog();
                            Logger.log("加入黑名单");
                            // 加入对方到自己的黑名单
                            toggleBlacklist();
                            dialog.destroyDialog();
                        }

                        @Override
                        public void onDialogDismiss(HejuDialog dialog) {
                            dialog.dismissDialog();
                            loadingDialog.dismissDialog();
                            Logger.log("取消操作");
                            dialog.destroyDialog();
                        }
                    });
                    builder.setCancelable(false);
                    HejuDialog dialog = builder.build();
                    dialog.show();
                } else {
                    Logger.log("取消黑名单");
                    toggleBlacklist();
                }
                break;
            default:
                break;
        }
    }

    private void setupStatusBar() {
        // On Lollipop and later the layout extends under the status bar, so the toolbar and
        // liPaddingTop are padded by the bar height to start their content below it. Older
        // versions keep the default layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            Logger.log("getHeight():" + DisplayUtil.getStatusBarHeight(this));
            toolbar.setPadding(0, DisplayUtil.getStatusBarHeight(this), 0, 0);
            liPaddingTop.setPadding(0, DisplayUtil.getStatusBarHeight(this), 0, 0);
            // LAYOUT_FULLSCREEN draws content behind the status bar, and LAYOUT_STABLE keeps the
            // insets constant as system bars show or hide.
            int visibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(visibility);
        }
    }

    @Override
    protected void initListener() {
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // There is no paging here: the whole preview list comes in one reply, so the
                // load-more state is ended at once.
                swipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the chat, guard or list screens refetches the
        // profile and the follow and block flags. An empty or missing extra skips the request.
        if (!TextUtils.isEmpty(intentUserId)) {
            loadingDialog.show();
            // Sends the viewed user's id and the signed-in user's id; the reply arrives in
            // showOtherHomepage or showError.
            presenter.loadHomepageData(intentUserId, PreferencesUtil.getInstance().getUser().getId());
        }
    }

    @Override
    public void showError(int errorCode, String message) {
        loadingDialog.dismissDialog();
        ToastUtil.show(this, message);
    }

    @Override
    public void showOtherHomepage(final HomepageBean data) {
        loadingDialog.dismissDialog();
        tvRank.setVisibility(View.VISIBLE);

        // When user_info is null, every header field is skipped and keeps its previous content;
        // the preview, guard and flag sections below still run.
        if (data.getUser_info() != null) {
            targetUserId = data.getUser_info().getId();
            //环信id
            hxUserName = data.getUser_info().getIm_id();
            nickname = data.getUser_info().getNick_name();
            // sendDiamondNum, userId, myAttention and myFans are format strings bound from
            // resources, and each is filled with one value.
            tvSendNum.setText(String.format(sendDiamondNum, data.getUser_info().getSend_num()));
            tvLocation.setText(data.getUser_info().getAddress());
            avatarUrl = data.getUser_info().getAvatar();
            imgUserPhoto.setImageURI(avatarUrl);
            // The same avatar URL is also shown blurred as the header background.
            BitmapUtil.displayBlurredImage(imgBgUserPhoto, Uri.parse(data.getUser_info().getAvatar()));
            tvNickname.setText(data.getUser_info().getNick_name());
            //性别
            if (TextUtils.equals(data.getUser_info().getSex(), "1")) {
                // Reached for sex "1"; "2" selects the other icon, and any other value, null
                // included, falls through to the unknown icon because TextUtils.equals accepts
                // null.
                imgSex.setImageResource(R.mipmap.ic_man);
            } else if (TextUtils.equals(data.getUser_info().getSex(), "2")) {
                imgSex.setImageResource(R.mipmap.ic_wuman);
            } else {
                imgSex.setImageResource(R.mipmap.ic_sex_unknown);
            }
            levelHelper.setLevelIcon(tvRank, data.getUser_info().getLevel());
            //id
            tvUserId.setText(String.format(userId, data.getUser_info().getMb_id()));
            //签名
            tvSignature.setText(data.getUser_info().getSignature());
            //关注人数
            tvMyAttention.setText(String.format(myAttention, data.getUser_info().getFollow_num()));
            //粉丝数
            tvMyFans.setText(String.format(myFans, data.getUser_info().getFans_num()));

            //vip等级
            switch (data.getUser_info().getVip_level()) {
                // Level "0" hides the VIP badge and gives the name row a 15dp top margin and a
                // 300dp header; any other level shows the badge with no margin and a 320dp header,
                // 20dp taller. A null level would throw NullPointerException, because a switch on
                // a String needs a non-null value.
                case "0":
                    mVipView.setVisibility(View.GONE);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mUserNameView.getLayoutParams();
                    params.topMargin = getResources().getDimensionPixelSize(R.dimen.dimens_dp_15);
                    mUserNameView.setLayoutParams(params);

                    // requestLayout is needed because the height is changed on the existing
                    // LayoutParams object without calling setLayoutParams.
                    topLayout.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.dimens_dp_300);
                    topLayout.requestLayout();

                    // Gives the zoom scroll view the same top height as the resized topLayout, so
                    // the two stay matched.
                    pullToZoomScrollView.setTopViewHeight(getResources().getDimensionPixelSize(R.dimen.dimens_dp_300));
                    break;
                default:
                    mVipView.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams params0 = (LinearLayout.LayoutParams) mUserNameView.getLayoutParams();
                    params0.topMargin = 0;
                    mUserNameView.setLayoutParams(params0);

                    topLayout.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.dimens_dp_320);
                    topLayout.requestLayout();

                    pullToZoomScrollView.setTopViewHeight(getResources().getDimensionPixelSize(R.dimen.dimens_dp_320));
                    break;
            }

            levelHelper.setVipText(mVipLevel, data.getUser_info().getVip_level());


        }
        // A non-null preview list, even an empty one, shows the list and hides the no-preview
        // placeholder; mRightBtn is hidden in both branches.
        if (data.getLive_info() != null) {
            listPrevue.setVisibility(View.VISIBLE);
            liNoPrevue.setVisibility(View.GONE);
            mRightBtn.setVisibility(View.GONE);
            //预告
            final List<HomepageBean.LiveInfoBean> live_info = data.getLive_info();
            // A new adapter and layout manager are built on every reply and replace the previous
            // ones.
            final OtherPrevueListAdapter otherPrevueListAdapter = new OtherPrevueListAdapter(this, live_info);
            LinearLayoutManagerPlus linearLayoutManager = new LinearLayoutManagerPlus(this);
            linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
            listPrevue.setLayoutManager(linearLayoutManager);
            listPrevue.setAdapter(otherPrevueListAdapter);
            // Only taps on an item's share view open the share popup; other item clicks are
            // ignored here.
            otherPrevueListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    //分享面板
                    if (v.getId() == R.id.item_livelist_share) {
                        showSharePopup(live_info, v, position);
                    }
                }
            });
        } else {
            liNoPrevue.setVisibility(View.VISIBLE);
            mRightBtn.setVisibility(View.GONE);

            listPrevue.setVisibility(View.GONE);
        }
        //守护
        if (data.getGuard_info() != null) {
            Logger.logWithTag("guardInfoBeanSize", data.getGuard_info().size() + "");
            // Only three guard slots exist, so guard entries past the third are not shown. Entries
            // with a null or empty avatar leave that slot unchanged.
            for (int i = 0; i < data.getGuard_info().size() && i < guardImages.length; i++) {
                HomepageBean.GuardInfoBean guardInfoBean = data.getGuard_info().get(i);
                Logger.logWithTag("guardInfoBean", GsonHelper.toJson(guardInfoBean));
                if (guardInfoBean.getAvatar() != null &&
                        !TextUtils.equals(guardInfoBean.getAvatar(), "")) {
                    guardImages[i].setImageURI(guardInfoBean.getAvatar());
                }
            }
        } else {
            // Without guard data, all three slots show the placeholder icon.
            imgGuardFirst.setImageResource(R.mipmap.ic_guard);
            imgGuardSecond.setImageResource(R.mipmap.ic_guard);
            imgGuardThird.setImageResource(R.mipmap.ic_guard);
        }
        //关注
        if (data.isIs_followed()) {
            // The server flags decide both the label and the action the next tap sends: a followed
            // target gets next action "del", otherwise "add"; the block flag below works the same
            // way.
            tvToAttention.setText("已关注");
            attentionAction = "del";
        } else {
            tvToAttention.setText("关注");
            attentionAction = "add";
        }
        //黑名单
        if (data.isIs_blocked()) {
            tvToBlack.setText("已拉黑");
            blackAction = "del";
        } else {
            tvToBlack.setText("拉黑");
            blackAction = "add";
        }
    }

    /**
     * 显示分享面板
     */
    final void showSharePopup(final List<HomepageBean.LiveInfoBean> liveInfos, View v, final int position) {
        // The popup is a single injected instance, so each call replaces its listener with one
        // bound to this list and position before toggling the popup at the tapped view.
        sharePopupWindow.setShareListener(new OnShareLintener() {
            @Override
            public void onShareResult(int shareType) {
                Logger.log("onShare:" + shareType);
                // Popup share types map to the type codes sent to the presenter: 1 to "3", 2 to
                // "4", 3 to "2", 4 to "5", and 5 to "1"; any other value sends nothing. Each
                // request uses the preview's id and the signed-in user's id, and the reply comes
                // back in showOtherShare.
                switch (shareType) {
                    case 1:
                        presenter.loadShareBean(liveInfos.get(position).getId(), PreferencesUtil.getInstance().getUser().getId(), "3");
                        break;
                    case 2:
                        presenter.loadShareBean(liveInfos.get(position).getId(), PreferencesUtil.getInstance().getUser().getId(), "4");
                        break;
                    case 3:
                        presenter.loadShareBean(liveInfos.get(position).getId(), PreferencesUtil.getInstance().getUser().getId(), "2");
                        break;
                    case 4:
                        presenter.loadShareBean(liveInfos.get(position).getId(), PreferencesUtil.getInstance().getUser().getId(), "5");
                        break;
                    case 5:
                        presenter.loadShareBean(liveInfos.get(position).getId(), PreferencesUtil.getInstance().getUser().getId(), "1");
                        break;
                    default:
                        break;
                }
            }
        });
        sharePopupWindow.toggle(v);
    }

    @Override
    public void showOtherShare(final ShareBean data) {
        // Shares the bean the presenter built. The callbacks only show toasts, except
        // onShareCancel, which also calls presenter.submitShare with 0; the result of that call
        // arrives in showOtherShareResult.
        ShareUtil.getInstance().setActivity(this).share(data, new ShareCallback() {
            @Override
            public void onShareCancel() {
                ToastUtil.show(OthersHomepageActivity.this, "分享成功");
                presenter.submitShare(data, 0);//分享成功
            }

            @Override
            public void onShareError() {
                ToastUtil.show(OthersHomepageActivity.this, "分享取消");
            }

            @Override
            public void onShareSuccess(String msg) {
                ToastUtil.show(OthersHomepageActivity.this, msg);
            }
        });
    }

    @Override
    public void showOtherShareResult(ShareBean data) {
        Logger.logWithTag("jade", "getShareResultSuccess");
        // Reads the saved user, overwrites only the diamond and coin counts, and saves it back, so
        // the other stored fields are kept.
        UserBean userBean = PreferencesUtil.getInstance().getUser();
        userBean.setDiamond_num(data.getDiamond_num());
        userBean.setCoin_num(data.getCoin_num());
        PreferencesUtil.getInstance().saveUser(userBean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to QQShareUtil, so a QQ share started from this page can
        // deliver its outcome.
        QQShareUtil.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared popup and the photo dialog, then detaches this view from the
        // presenter.
        sharePopupWindow.release();
        userPhotoDialog.destroyDialog();
        presenter.detachView();
    }

    public void toggleBlacklist() {
        // Sends blackAction for the signed-in user and targetUserId. The callbacks update the
        // label and blackAction, and add hxUserName to or remove it from HXMessageHelper's
        // blacklist.
        apiGlobalUtil.toggleBlock(PreferencesUtil.getInstance().getUser().getId(), targetUserId, blackAction, new ApiGlobalCallback() {
            @Override
            public void onApiStart() {
                loadingDialog.dismissDialog();
                ToastUtil.show(OthersHomepageActivity.this, "成功拉进黑名单");
                tvToBlack.setText("已拉黑");
                // Flipping to "del" makes the next tap remove the block without a confirmation.
                blackAction = "del";

                HXMessageHelper.getInstance().addToBlackList(hxUserName);
            }

            @Override
            public void onApiError() {
                loadingDialog.dismissDialog();
                ToastUtil.show(OthersHomepageActivity.this, "取消黑名单");
                tvToBlack.setText("拉黑");
                blackAction = "add";
                HXMessageHelper.getInstance().removeFromBlackList(hxUserName);
            }

            @Override
            public void onApiSuccess() {

            }

            @Override
            public void onApiFinish() {
                loadingDialog.dismissDialog();
                ToastUtil.show(OthersHomepageActivity.this, "拉黑失败");
            }
        });
    }

}
