/*
 * Profile card for an OtherUserBean, with actions to follow, report, message, toggle a mute flag
 * and open a homepage. A caller builds it with a LevelHelper, calls bindUser to fill the views and
 * choose which controls appear, then calls show(). onClick routes each tap either to the follow
 * API or to a callback set through the setters. The dismiss listener clears followCallback, so
 * that callback must be set again before each showing, and destroyDialog also releases the report
 * callback.
 */
package com.ixdaren.mibo.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.app.HejuApplication;
import com.ixdaren.mibo.base.BaseSuperDialog;
import com.ixdaren.mibo.bean.OtherUserBean;
import com.ixdaren.mibo.listener.ApiGlobalCallback;
import com.ixdaren.mibo.ui.activity.MyHomepageActivity;
import com.ixdaren.mibo.ui.activity.OthersHomepageActivity;
import com.ixdaren.mibo.util.LevelHelper;
import com.ixdaren.mibo.util.PreferencesUtil;
import com.ixdaren.mibo.util.ToastUtil;

public class UserinfoDialog extends BaseSuperDialog {
    @BindView(R.id.dialog_userinfo_head)
    SimpleDraweeView dialogUserinfoHead;
    @BindView(R.id.dialog_userinfo_name)
    TextView dialogUserinfoName;
    @BindView(R.id.dialog_userinfo_sex)
    ImageView dialogUserinfoSex;
    @BindView(R.id.dialog_userinfo_grad)
    ImageView dialogUserinfoGrad;
    @BindView(R.id.dialog_userinfo_dima)
    TextView dialogUserinfoDima;
    @BindView(R.id.dialog_userinfo_top)
    LinearLayout dialogUserinfoTop;
    @BindView(R.id.dialog_userinfo_address)
    TextView dialogUserinfoAddress;
    @BindView(R.id.dialog_userinfo_note)
    TextView dialogUserinfoNote;
    @BindView(R.id.dialog_userinfo_fans)
    TextView dialogUserinfoFans;
    @BindView(R.id.dialog_userinfo_guard)
    TextView dialogUserinfoGuard;
    @BindView(R.id.dialog_userinfo_botton)
    LinearLayout dialogUserinfoBotton;
    @BindView(R.id.dialog_userinfo_follow)
    Button dialogUserinfoFollow;
    @BindView(R.id.dialog_userinfo_jinyan_layout)
    FrameLayout mJinyanLayout;
    @BindView(R.id.dialog_userinfo_jinyan)
    CheckBox mJinyanView;

    /**
     * Set by bindUser. onClick reads it without a null check, so bindUser must run before the
     * dialog can be clicked.
     */
    OtherUserBean user;
    /**
     * Stored by bindUser and passed unchanged as the last argument of the follow API call.
     */
    private String source;
    /**
     * Read once from the stored user info. bindUser compares it with the shown user to decide
     * whether this is the viewer's own card.
     */
    private String myUserId = "";
    /**
     * Current mute state. bindUser seeds it and each tap on the jinyan layout flips it.
     */
    private boolean muted = false;
    private GagCallback gagCallback;
    private UserRepoetCallback reportCallback;
    FollowCallback followCallback;
    private LevelHelper levelHelper;

    public UserinfoDialog(Context context, LevelHelper levelHelper) {
        super(context);
        this.levelHelper = levelHelper;
        // The card takes 83% of the screen width, truncated by the int cast: on a 1080 px screen,
        // 1080 × 0.83 = 896.4, which gives 896.
        setWidth((int) (getScreenWidth() * 0.83f));
        // Touches outside do not close the card. Only the exit control or an action that calls
        // dismissDialog closes it.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setWindowAnimations(R.style.UserinfoDialogStyle);
        myUserId = PreferencesUtil.getInstance().getUserInfo().getId();
        getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                followCallback = null;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_userinfo;
    }

    public void bindUser(OtherUserBean user, String source, boolean showGag, boolean muted) {
        this.user = user;
        this.source = source;
        this.muted = muted;

        dialogUserinfoDima.setText(String.format("送出%1$s颗钻石", user.getSend_num()));
        dialogUserinfoName.setText(user.getNick_name());

        // TextUtils.equals is null-safe. Sex "1" selects ic_man, "2" selects ic_wuman, and any
        // other value, including null, selects ic_sex_unknown.
        dialogUserinfoSex.setImageResource(TextUtils.equals("1", user.getSex()) ? R.mipmap.ic_man : TextUtils.equals("2", user.getSex()) ? R.mipmap.ic_wuman : R.mipmap.ic_sex_unknown);
        levelHelper.setLevelIcon(dialogUserinfoGrad, user.getLevel());
        // A null or empty address shows the placeholder text instead.
        dialogUserinfoAddress.setText(TextUtils.isEmpty(user.getAddress()) ? "未知" : user.getAddress());
        dialogUserinfoNote.setText(user.getSignature());
        dialogUserinfoFans.setText(user.getFans_num());
        dialogUserinfoGuard.setText(user.getFollow_num());
        dialogUserinfoHead.setImageURI(Uri.parse(user.getAvatar()));
        // On the viewer's own card, the action row and the mute control are hidden whatever
        // showGag says.
        if (TextUtils.equals(myUserId, user.getId())) {
            dialogUserinfoBotton.setVisibility(View.GONE);
            mJinyanLayout.setVisibility(View.GONE);
        } else {
            dialogUserinfoBotton.setVisibility(View.VISIBLE);
            dialogUserinfoFollow.setText(user.is_followed() ? "已关注" : "关注");
            if (showGag) {
                mJinyanLayout.setVisibility(View.VISIBLE);
                // The check box starts from the muted value the caller passed, not from any
                // earlier local toggle.
                mJinyanView.setChecked(muted);
            } else {
                mJinyanLayout.setVisibility(View.GONE);
            }
        }
    }

    public void show() {
        getDialog().show();
    }


    @OnClick({R.id.dialog_userinfo_exit, R.id.dialog_userinfo_head, R.id.dialog_userinfo_name, R.id.dialog_userinfo_follow,
            R.id.dialog_userinfo_tipoff, R.id.dialog_userinfo_msg, R.id.dialog_userinfo_jinyan_layout
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_userinfo_tipoff:
                if (reportCallback != null) {
                    // Reporting leaves the card open, while the message action below dismisses it
                    // after calling the callback.
                    reportCallback.onReport(user.getId());
                }
                break;

            case R.id.dialog_userinfo_msg:
                if (reportCallback != null) {
                    reportCallback.onReportMessage(user.getNick_name(), user.getIm_id(), user.getId());
                }
                dismissDialog();
                break;
            case R.id.dialog_userinfo_exit:
                dismissDialog();
                break;
            case R.id.dialog_userinfo_head:
            case R.id.dialog_userinfo_name:
                // The stored user id is read again here to choose between the viewer's own
                // homepage and another user's, with the shown user's id passed as the extra.
                Intent intent = new Intent(getContext(), TextUtils.equals(PreferencesUtil.getInstance().getUserInfo().getId(), user.getId()) ?
                        MyHomepageActivity.class : OthersHomepageActivity.class);
                intent.putExtra("userId", user.getId());
                getContext().startActivity(intent);
                break;
            case R.id.dialog_userinfo_follow:
                // The action is "del" when already followed and "add" otherwise; the result
                // updates the button through the callback below.
                HejuApplication.getInstance().getAppComponent().getApiGlobalUtil().follow(getContext(), myUserId, user.getId(), user.is_followed() ? "del"
                        : "add", new ApiGlobalCallback() {
                    // onApiStart marks the user followed and calls onFollowed, and onApiError
                    // marks the user not followed and calls onUnfollowed. Because user's followed
                    // flag changes here, the next tap sends the opposite action.
                    @Override
                    public void onApiStart() {
                        dialogUserinfoFollow.setText("已关注");
                        user.setIs_followed(true);
                        ToastUtil.show(getContext(), "关注成功");
                        if (followCallback != null) {
                            followCallback.onFollowed();
                        }
                    }

                    @Override
                    public void onApiSuccess() {}

                    @Override
                    public void onApiError() {
                        dialogUserinfoFollow.setText("关注");
                        user.setIs_followed(false);
                        ToastUtil.show(getContext(), "已取消关注");
                        if (followCallback != null) {
                            followCallback.onUnfollowed();
                        }
                    }

                    // This callback only shows a toast and leaves the button and the user's state
                    // unchanged.
                    @Override
                    public void onApiFinish() {
                        ToastUtil.show(getContext(), "操作失败");
                    }
                }, source);
                break;
            case R.id.dialog_userinfo_jinyan_layout:
                // Only local state changes here. Applying the mute is left to gagCallback, which
                // receives the new value.
                muted = !muted;
                mJinyanView.setChecked(muted);
                if (gagCallback != null) {
                    gagCallback.onGagChanged(user.getId(), user.getNick_name(), muted);
                }
                break;
        }
    }

    public void setGagCallback(GagCallback gagCallback) {
        this.gagCallback = gagCallback;
    }

    public void setReportCallback(UserRepoetCallback reportCallback) {
        this.reportCallback = reportCallback;
    }

    public void setFollowCallback(FollowCallback followCallback) {
        this.followCallback = followCallback;
    }

    @Override
    public void destroyDialog() {
        // gagCallback is not cleared here, only the follow and report callbacks.
        followCallback = null;
        reportCallback = null;
        super.destroyDialog();
    }

    /**
     * Receives report requests from the tipoff control and message requests from the msg control.
     * The message call gets the nickname, IM id and user id of the shown user.
     */
    public interface UserRepoetCallback {

        void onReport(String userId);

        void onReportMessage(String nickname, String im_id, String userId);

    }

    public interface GagCallback {

        /**
         * Called after every toggle with the shown user's id, nickname and the new mute state.
         */
        void onGagChanged(String userId, String nickName, boolean isGag);
    }


    /**
     * Notified from the follow API callbacks. The reference is nulled on every dismiss.
     */
    public interface FollowCallback {
        void onFollowed();

        void onUnfollowed();

    }
}
