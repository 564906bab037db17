/*
 * Lets the user view and change their profile: avatar, nickname, sex, location and signature. The
 * user record stored in PreferencesUtil is shown again on every onResume. Sex changes and avatar
 * uploads go to the presenter as a full ModifyBean built from that stored record, and
 * showModifyResult writes the changed sex and avatar back into it. Photo results come back through
 * onActivityResult, which passes the picked data and the camera file kept in photoFile to the
 * presenter.
 */
package com.ixdaren.mibo.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.base.BaseActivity;
import com.ixdaren.mibo.bean.ModifyBean;
import com.ixdaren.mibo.bean.UploadBean;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.dialog.ActionSheetDialog;
import com.ixdaren.mibo.dialog.LoadingDialog;
import com.ixdaren.mibo.mvp.presenter.EditUserInfoPresenter;
import com.ixdaren.mibo.mvp.view.EditUserInfoMvpView;
import com.ixdaren.mibo.util.GlobalConst;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.PreferencesUtil;
import com.ixdaren.mibo.util.ToastUtil;

import java.io.File;

import javax.inject.Inject;

public class EditUserInfoActivity extends BaseActivity implements EditUserInfoMvpView {

    @Inject
    EditUserInfoPresenter presenter;
    @BindView(R.id.toolbar_title_txt)
    TextView toolbarTitleTxt;
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @BindView(R.id.toolbar_right)
    FrameLayout mRightBtn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_user_photo)
    SimpleDraweeView imgUserPhoto;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_signature)
    TextView tvSignature;

    /**
     * Created in initView and shown by the sex items. It is closed by showError, by
     * showModifyResult, or by updateSex when the sex is unchanged.
     */
    LoadingDialog loadingDialog;

    /**
     * nickname and signature are copied from the stored user in showUserInfo and passed as the
     * current value to ModifyActivity. address only feeds the location label.
     */
    String nickname;
    String signature;
    String address;

    /**
     * File the camera writes to. It is set only when the camera item is chosen and survives
     * recreation through the saved state, so it can be null for gallery results.
     */
    File photoFile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_user_info;
    }

    @Override
    protected void initInjector() {
        getActivityComponent().inject(this);
        // Must follow inject, since presenter is only set there.
        presenter.attachView(this);
    }

    @Override
    protected void initView() {
        initToolbar(toolbar);
        toolbarTitleTxt.setText("");
        mRightBtn.setVisibility(View.GONE);

        // Not shown here; the sex sheet items show it just before updateSex.
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.rl_head, R.id.rl_nickname, R.id.rl_sex, R.id.rl_address, R.id.rl_signature})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_head:
                // Request code 3 marks camera results and 1 marks gallery results.
                // onActivityResult forwards the code unchanged to the presenter.
                new ActionSheetDialog(this).builder()
                        .addSheetItem(getString(R.string.take_a_picture), ActionSheetDialog.SheetItemColor.BULE, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                // Photos go to a folder under external storage named by
                                // GlobalConst.imageDir, which is created on first use.
                                File fileDir = new File(Environment.getExternalStorageDirectory() + File.separator + GlobalConst.imageDir);
                                if (!fileDir.exists()) {
                                    fileDir.mkdirs();
                                }
                                // The file is named by the current millisecond time with no
                                // extension, for example 1500000000000, so each shot gets a new
                                // file.
                                photoFile = new File(fileDir, System.currentTimeMillis() + "");
                                // EXTRA_OUTPUT makes the camera write the full image into
                                // photoFile instead of returning it in the result data.
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                                startActivityForResult(intent, 3);
                            }
                        })
                        .addSheetItem(getString(R.string.open_picture), ActionSheetDialog.SheetItemColor.BULE, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                Intent intent;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    intent = new Intent(Intent.ACTION_GET_CONTENT);
                                } else {
                                    intent = new Intent(Intent.ACTION_GET_CONTENT);
                                }
                                // Limits the picker to images from the external media store.
                                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                startActivityForResult(intent, 1);
                            }
                        }).show();
                break;
            case R.id.rl_nickname:
                Intent intent = new Intent(this, ModifyActivity.class);
                // Nickname and signature both open ModifyActivity. modify_type tells it which
                // field is being edited, and modify_info carries the current value.
                intent.putExtra("modify_type", "昵称");
                intent.putExtra("modify_info", nickname);
                startActivity(intent);
                break;
            case R.id.rl_sex:
                new ActionSheetDialog(this).builder()
                        .addSheetItem(getString(R.string.value_sex_men), ActionSheetDialog.SheetItemColor.BULE, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                loadingDialog.show();
                                // Sex codes: "1" is the men item, "2" the women item and "0" the
                                // unknown item. showModifyResult and showUserInfo map them back to
                                // labels the same way.
                                updateSex("1");
                            }
                        })
                        .addSheetItem(getString(R.string.value_sex_women), ActionSheetDialog.SheetItemColor.BULE, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                loadingDialog.show();
                                updateSex("2");
                            }
                        })
                        .addSheetItem(getString(R.string.value_sex_unknow), ActionSheetDialog.SheetItemColor.BULE, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                loadingDialog.show();
                                updateSex("0");
                            }
                        }).show();
                break;
            case R.id.rl_address:
                // Nothing is passed or awaited here; the location label shows whatever the stored
                // record holds at the next onResume.
                Intent addressIntent = new Intent(this, OptCityActivity.class);
                startActivity(addressIntent);
                break;
            case R.id.rl_signature:
                Intent signatureIntent = new Intent(this, ModifyActivity.class);
                signatureIntent.putExtra("modify_type", "个性签名");
                signatureIntent.putExtra("modify_info", signature);
                startActivity(signatureIntent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        loadingDialog.dismissDialog();
        ToastUtil.show(this, errorMsg);
    }

    // The camera may outlive this screen; the file it writes to is kept for the recreated one.
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("photo_file", photoFile);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getSerializable gives null when no file was saved, so photoFile is then null.
        photoFile = (File) savedInstanceState.getSerializable("photo_file");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.log("maple:", "onActivityResult");
        // Cancelled picks never reach the presenter; only RESULT_OK is forwarded.
        if (resultCode == RESULT_OK) {
            // photoFile is passed for both request codes; for gallery picks the chosen image
            // arrives in data instead.
            presenter.onActivityResult(this, requestCode, resultCode, data, photoFile);
        }
    }

    @Override
    public void showAvatarUpload(UploadBean uploadBean) {
        // The uploaded image is shown at once, then the new URL is sent on as the avatar of a full
        // profile update.
        imgUserPhoto.setImageURI(uploadBean.getFile_url());

        UserBean userBean = PreferencesUtil.getInstance().getUserBean();
        // Every other field is copied from the stored user, so only the avatar differs from the
        // stored profile.
        ModifyBean modifyBean = new ModifyBean();
        modifyBean.setUser_id(userBean.getId());
        modifyBean.setNick_name(userBean.getNick_name());
        modifyBean.setAddress(userBean.getAddress());
        modifyBean.setAvatar(uploadBean.getFile_url());
        modifyBean.setSex(userBean.getSex());
        modifyBean.setSignature(userBean.getSignature());
        presenter.modifyUserInfo(modifyBean);
    }

    public void updateSex(String sex) {
        Logger.log("",PreferencesUtil.getInstance().getUserBean().getSex());
        // Picking the sex already stored sends nothing and only closes the dialog the sheet item
        // opened. TextUtils.equals also treats two nulls as equal.
        if (TextUtils.equals(sex, PreferencesUtil.getInstance().getUserBean().getSex())) {
            loadingDialog.dismissDialog();
            return;
        }
        UserBean userBean = PreferencesUtil.getInstance().getUserBean();
        // Built from the stored user like the avatar update, so the sex is the only changed field.
        ModifyBean modifyBean = new ModifyBean();
        modifyBean.setUser_id(userBean.getId());
        modifyBean.setNick_name(userBean.getNick_name());
        modifyBean.setAddress(userBean.getAddress());
        modifyBean.setAvatar(userBean.getAvatar());
        modifyBean.setSex(sex);
        modifyBean.setSignature(userBean.getSignature());
        presenter.modifyUserInfo(modifyBean);
    }

    @Override
    public void showModifyResult(ModifyBean modifyBean) {
        loadingDialog.dismissDialog();
        // An empty sex leaves the label untouched. Any other value besides "1" or "2", such as
        // "0", shows the unknown label.
        if (!TextUtils.isEmpty(modifyBean.getSex())) {
            if (TextUtils.equals(modifyBean.getSex(),"1")) {
                tvSex.setText(R.string.value_sex_men);
            } else if (TextUtils.equals(modifyBean.getSex(),"2")) {
                tvSex.setText(R.string.value_sex_women);
            } else {
                tvSex.setText(R.string.value_sex_unknow);
            }
        }
        // Only non-empty sex and avatar are copied into the stored record; the other fields of the
        // result are ignored. The record is then saved in full.
        UserBean userBean = PreferencesUtil.getInstance().getUserBean();
        if (!TextUtils.isEmpty(modifyBean.getSex())) {
            userBean.setSex(modifyBean.getSex());
        }
        if (!TextUtils.isEmpty(modifyBean.getAvatar())) {
            userBean.setAvatar(modifyBean.getAvatar());
        }
        PreferencesUtil.getInstance().saveUserBean(userBean);
    }

    public void showUserInfo(UserBean userBean) {
        imgUserPhoto.setImageURI(userBean.getAvatar());
        nickname = userBean.getNick_name();
        tvNickname.setText(nickname);
        // Same mapping as showModifyResult, but here a null or empty sex also gives the unknown
        // label.
        if (TextUtils.equals(userBean.getSex(), "1")) {
            tvSex.setText(R.string.value_sex_men);
        } else if (TextUtils.equals(userBean.getSex(), "2")) {
            tvSex.setText(R.string.value_sex_women);
        } else {
            tvSex.setText(R.string.value_sex_unknow);
        }
        address = userBean.getAddress();
        tvLocation.setText(address);
        signature = userBean.getSignature();
        tvSignature.setText(signature);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen comes to the front, the labels and cached fields are reloaded from
        // the stored record.
        showUserInfo(PreferencesUtil.getInstance().getUserBean());
    }
}
