/*
 * Lets the user edit one text field of their profile (nickname, address or signature), chosen by
 * the "modify_type" intent extra, whose value also becomes the screen title. The field is
 * prefilled from "modify_info" on the first onResume. Tapping the toolbar's right button shows a
 * loading dialog and calls submitModify. submitModify checks the input, builds a full ModifyBean
 * from the stored user with only the edited field replaced, and hands it to the presenter. The
 * presenter answers through showModifyResult, which saves the new values to the stored user and
 * closes the screen, or through showError.
 */
package com.ixdaren.mibo.ui.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.base.BaseActivity;
import com.ixdaren.mibo.bean.ModifyBean;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.dialog.LoadingDialog;
import com.ixdaren.mibo.mvp.presenter.ModifyPresenter;
import com.ixdaren.mibo.mvp.view.ModifyMvpView;
import com.ixdaren.mibo.util.GsonHelper;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.PreferencesUtil;
import com.ixdaren.mibo.util.SensitiveUtil;
import com.ixdaren.mibo.util.ToastUtil;
import com.ixdaren.mibo.widget.ClearEditText;

import javax.inject.Inject;

public class ModifyActivity extends BaseActivity implements ModifyMvpView {

    @BindView(R.id.toolbar_title_txt)
    TextView toolbarTitleTxt;
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @BindView(R.id.toolbar_right)
    FrameLayout mRightBtn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_modify_info)
    ClearEditText etModifyInfo;
    /**
     * Created in initView and shown before each submit; it is dismissed when the request returns
     * or fails, when sensitive words are found, and when the request is skipped because nothing
     * changed.
     */
    private LoadingDialog loadingDialog;
    @Inject
    ModifyPresenter presenter;
    /**
     * Both are read from the intent in initModifyView; modifyType picks the length filter and the
     * branch in submitModify.
     */
    String modifyType;
    String modifyInfo;
    /**
     * Set on the first onResume so initModifyView runs once for each activity instance.
     */
    private boolean viewInitialized;
    @Inject
    SensitiveUtil sensitiveUtil;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify;
    }

    /**
     * attachView has to follow inject, because presenter is null until the component has filled
     * it.
     */
    @Override
    protected void initInjector() {
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    protected void initView() {
        loadingDialog = new LoadingDialog(this);
    }

    /**
     * Runs on the first onResume only, so the intent values are applied once and later edits are
     * kept when the screen returns to the foreground.
     */
    public void initModifyView() {
        initToolbar(toolbar);
        Intent intent = getIntent();
        modifyType = intent.getStringExtra("modify_type");
        modifyInfo = intent.getStringExtra("modify_info");
        if (!TextUtils.isEmpty(modifyType)) {
            toolbarTitleTxt.setText(modifyType);
        }
        if (!TextUtils.isEmpty(modifyInfo)) {
            etModifyInfo.setText(modifyInfo);
        }
        // LengthFilter counts characters, so typing a 12th nickname character is refused and 11
        // remain. The prefilled text is set before the filter, so the filter does not shorten it.
        if (TextUtils.equals(modifyType, "昵称")) {
            etModifyInfo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});  // 限制11个汉字
        }
        // Signature edits are limited to 30 characters; every other type gets no length limit.
        if (TextUtils.equals(modifyType, "个性签名")) {
            etModifyInfo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});  // 限制30个汉字

        }
        // The right button is the submit control for every modify type; its label is set here.
        mRightBtn.setVisibility(View.VISIBLE);
        toolbarRightText.setText("完成");
    }

    @Override
    protected void initListener() {

    }

    /**
     * Input made only of spaces counts as empty because of trim(). Every other check happens in
     * submitModify, after the loading dialog is shown.
     */
    @OnClick({R.id.toolbar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right:
                Logger.log("输入框:"+etModifyInfo.getText().toString());
                if (TextUtils.isEmpty(etModifyInfo.getText().toString().trim())) {
                    ToastUtil.show(getContext(), "修改内容不能为空");
                } else {
                    loadingDialog.show();
                    submitModify();
                }
                break;
        }
    }

    /**
     * Picks a branch by modifyType: nickname, address, or anything else, which is handled as a
     * signature. Each branch sends a request only when the trimmed input differs from the value in
     * the stored user. An unchanged value dismisses the dialog and closes the screen without a
     * request; for example, with modifyType "地址" and input equal to the stored address, the screen
     * just finishes.
     */
    public void submitModify() {
        String input = etModifyInfo.getText().toString().trim();
        UserBean userBean = PreferencesUtil.getInstance().getUser();
        Logger.logTag("devtag", GsonHelper.toJson(userBean));
        if (TextUtils.equals(modifyType, "昵称")) {
            // A nickname containing any sensitive word is refused, and the screen stays open so
            // the user can edit it.
            if (sensitiveUtil.getSensitiveWords(input,1).size() > 0) {
                ToastUtil.show(getContext(),"输入内容包含敏感字符,请重新输入");
                loadingDialog.dismissDialog();
            } else {
                if (TextUtils.isEmpty(input)) {
                    ToastUtil.show(this, "昵称不能为空");
                    finish();
                }
                if (!TextUtils.equals(input, PreferencesUtil.getInstance().getUser().getNick_name())) {
                    // Every other profile field is copied from the stored user, so the request
                    // carries the full profile with only the nickname changed.
                    ModifyBean modifyBean = new ModifyBean();
                    modifyBean.setUser_id(userBean.getId());
                    modifyBean.setNick_name(input);
                    modifyBean.setAddress(userBean.getAddress());
                    modifyBean.setAvatar(userBean.getAvatar());
                    modifyBean.setSex(userBean.getSex());
                    modifyBean.setSignature(userBean.getSignature());
                    presenter.modifyUserInfo(modifyBean);
                } else {
                    loadingDialog.dismissDialog();
                    finish();
                }
            }
        } else if (TextUtils.equals(modifyType, "地址")) {
            // Address input goes straight to the change check; unchanged input finishes the screen
            // without a request.
            if (!TextUtils.equals(input, PreferencesUtil.getInstance().getUser().getAddress())) {
                ModifyBean modifyBean = new ModifyBean();
                modifyBean.setUser_id(userBean.getId());
                modifyBean.setNick_name(userBean.getNick_name());
                modifyBean.setAddress(input);
                modifyBean.setAvatar(userBean.getAvatar());
                modifyBean.setSex(userBean.getSex());
                modifyBean.setSignature(userBean.getSignature());
                presenter.modifyUserInfo(modifyBean);
            } else {
                loadingDialog.dismissDialog();
                finish();
            }
        } else {
            // Signatures, and any type not matched above, get the same sensitive-word check as
            // nicknames.
            if (sensitiveUtil.getSensitiveWords(input,1).size() > 0) {
                loadingDialog.dismissDialog();
                ToastUtil.show(getContext(),"输入内容包含敏感字符,请重新输入");
            } else {
                if (TextUtils.isEmpty(input)) {
                    // An empty signature is replaced by a fixed default text, which is then
                    // compared and sent like typed input.
                    input = "这家伙太懒了，什么也没留下";
                }
                if (!TextUtils.equals(input, PreferencesUtil.getInstance().getUser().getSignature())) {
                    ModifyBean modifyBean = new ModifyBean();
                    modifyBean.setUser_id(userBean.getId());
                    modifyBean.setNick_name(userBean.getNick_name());
                    modifyBean.setAddress(userBean.getAddress());
                    modifyBean.setAvatar(userBean.getAvatar());
                    modifyBean.setSex(userBean.getSex());
                    modifyBean.setSignature(input);
                    presenter.modifyUserInfo(modifyBean);
                } else {
                    loadingDialog.dismissDialog();
                    finish();
                }
            }
        }
    }


    /**
     * The guard stops the intent values from overwriting the user's edits when the screen comes
     * back from the background. After the first fill the cursor moves to the end of the prefilled
     * text, for example position 5 for a 5-character value.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (viewInitialized) {
            return;
        }
        viewInitialized = true;
        initModifyView();
        if (!TextUtils.isEmpty(modifyInfo)) {
            etModifyInfo.setSelection(modifyInfo.length());
        }
    }

    @Override
    public void showError(int errorCode, String message) {
        // Dismisses the dialog and shows the server's message; the screen stays open so the user
        // can try again.
        loadingDialog.dismissDialog();
        ToastUtil.show(this, message);
    }

    /**
     * Only non-empty fields of the returned bean overwrite the stored user, so a field left empty
     * in the response keeps its old value. The user is then saved and the screen closed.
     */
    @Override
    public void showModifyResult(ModifyBean modifyBean) {
        loadingDialog.dismissDialog();
        UserBean userBean = PreferencesUtil.getInstance().getUser();
        if (!TextUtils.isEmpty(modifyBean.getNick_name())) {
            userBean.setNick_name(modifyBean.getNick_name());
        }
        if (!TextUtils.isEmpty(modifyBean.getAddress())) {
            userBean.setAddress(modifyBean.getAddress());
        }
        if (!TextUtils.isEmpty(modifyBean.getSignature())) {
            userBean.setSignature(modifyBean.getSignature());
        }
        PreferencesUtil.getInstance().saveUser(userBean);
        finish();
    }
}
