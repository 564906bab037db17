/*
 * Collects an anchor application form and submits it through an injected presenter that reports
 * back through the MVP view callbacks. Text fields are read only when submit is pressed. Sex,
 * education and the uploaded photo URL are kept in fields as the user picks them: sex by row
 * clicks, education by showMessage, the photo URL by showUploadResult. On submit a fresh parameter
 * map is filled, the values are checked in a fixed order, and only a fully valid form reaches
 * presenter.applyAnchor. Photo capture or picking goes through startActivityForResult, and the
 * result is handed to the presenter together with the target file and size.
 */
package com.ixdaren.mibo.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.base.BaseActivity;
import com.ixdaren.mibo.bean.UploadBean;
import com.ixdaren.mibo.dialog.ActionSheetDialog;
import com.ixdaren.mibo.dialog.LoadingDialog;
import com.ixdaren.mibo.mvp.presenter.ApplyAnchorPresenter;
import com.ixdaren.mibo.mvp.view.ApplyAnchorMvpView;
import com.ixdaren.mibo.util.GlobalConst;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.PreferencesUtil;
import com.ixdaren.mibo.util.RegexUtils;
import com.ixdaren.mibo.util.ToastUtil;

import java.io.File;
import java.util.HashMap;

import javax.inject.Inject;

public class ApplyAnchorActivity extends BaseActivity implements ApplyAnchorMvpView {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.et_height)
    EditText etHeight;
    @BindView(R.id.et_weight)
    EditText etWeight;
    @BindView(R.id.et_education)
    EditText etEducation;
    @BindView(R.id.et_wechat)
    EditText etWechat;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_idcard_num)
    EditText etIdcardNum;
    @BindView(R.id.iv_live)
    SimpleDraweeView sdvLive;
    @BindView(R.id.tv_live)
    TextView tvLive;
    @BindView(R.id.cbx_men)
    CheckBox cbxMen;
    @BindView(R.id.cbx_lady)
    CheckBox cbxLady;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ToolbarTitle_txt)
    TextView toolbarTitleTxt;
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @BindView(R.id.toolbar_right_btn)
    FrameLayout mRightBtn;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    String age;
    String height;
    String weight;
    /**
     * Starts at "2", the same value the lady row sets, so a user who never taps either row submits
     * "2".
     */
    String sex = 2 + "";
    String name;
    String wechat;
    String phone;
    String idCardNum;
    /**
     * Assigned only in showMessage, so validation fails until that callback has run.
     */
    String education;
    /**
     * Assigned only in showUploadResult, so submit is blocked until an upload succeeds.
     */
    String liveImageUrl;
    HashMap<String, String> params;
    private LoadingDialog loadingDialog;
    @BindView(R.id.rl_lady)
    RelativeLayout rlLady;
    @BindView(R.id.rl_men)
    RelativeLayout rlMen;
    private int imageWidth;
    private int imageHeight;
    private int imageQuality;

    /**
     * Set just before the camera is launched so the result handler knows where the picture was
     * written.
     */
    File liveImageFile;

    @Inject
    ApplyAnchorPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_anchor;
    }

    @Override
    protected void initInjector() {
        // Injection must run before attachView, because presenter is an injected field and is null
        // until then.
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    protected void initView() {
        loadingDialog = new LoadingDialog(this);
        initToolbar(toolbar);
        toolbarTitleTxt.setText("申请成为主播");
        mRightBtn.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void hideProgress() {
        // Apart from showError, this is the only place the dialog shown on submit is dismissed;
        // the screen then closes.
        loadingDialog.dismissDialog();
        ToastUtil.show(this, "提交成功");
        finish();
    }

    @OnClick({R.id.rl_lady, R.id.rl_men, R.id.li_education, R.id.rl_idcard_live_img, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_lady:
                // The two rows act as radio buttons: one check box is set, the other is cleared,
                // and sex follows the chosen row.
                cbxLady.setChecked(true);
                cbxMen.setChecked(false);
                sex = 2 + "";
                break;
            case R.id.rl_men:
                cbxLady.setChecked(false);
                cbxMen.setChecked(true);
                sex = 1 + "";
                break;
            case R.id.li_education:
                presenter.showEducationDialog(this);
                break;
            case R.id.rl_idcard_live_img:
                Logger.log("生活照");
                // These size values are stored before the source dialog opens and are later passed
                // to the presenter in onActivityResult.
                imageWidth = 720;
                imageHeight = 1024;
                imageQuality = 4;
                showImageSourceDialog();
                break;
            case R.id.btn_submit:
                // Each submit builds a new map, so values from an earlier, rejected attempt are
                // never reused.
                params = new HashMap<>();
                collectFormData();
                // collectFormData runs first because validateForm checks the fields it has just
                // refreshed, not the map.
                if (validateForm()) {
                    loadingDialog.show();
                    presenter.applyAnchor(params);
                }
        }
    }


    /**
     * Requires params to be non-null, which the submit branch ensures. Education and liveImageUrl
     * go in unchanged and may be null; HashMap accepts null values, and validation rejects them
     * before the map is sent.
     */
    public void collectFormData() {
        name = etName.getText().toString().trim();
        age = etAge.getText().toString().trim();
        height = etHeight.getText().toString().trim();
        weight = etWeight.getText().toString().trim();
        wechat = etWechat.getText().toString().trim();
        phone = etPhone.getText().toString().trim();
        idCardNum = etIdcardNum.getText().toString().trim();
        // Depends on a user being stored in PreferencesUtil; its id is read on every submit.
        params.put("user_id", PreferencesUtil.getInstance().getUser().getId());
        params.put("user_name", name);
        params.put("age", age);
        params.put("height", height);
        params.put("weight", weight);
        params.put("education", education);
        params.put("wechat", wechat);
        params.put("phone", phone);
        params.put("id_number", idCardNum);
        params.put("sex", sex);
        params.put("img_idcard_live", liveImageUrl);
    }

    /**
     * Stops at the first failed check, shows that single toast and returns false. For example, a
     * filled name with an empty age shows only the age message, and applyAnchor is not called.
     * Phone and ID number are checked for emptiness before the format check in RegexUtils.
     */
    public boolean validateForm() {
        boolean isValidate = false;
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show(this, "姓名昵称不能为空");
        } else if (TextUtils.isEmpty(age)) {
            ToastUtil.show(this, "年龄不能为空");
        } else if (TextUtils.isEmpty(height)) {
            ToastUtil.show(this, "身高不能为空");
        } else if (TextUtils.isEmpty(weight)) {
            ToastUtil.show(this, "体重不能为空");
        } else if (TextUtils.isEmpty(education)) {
            ToastUtil.show(this, "教育程度不能为空");
        } else if (TextUtils.isEmpty(wechat)) {
            ToastUtil.show(this, "微信号不能为空");
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(this, "电话号码不能为空");
        } else if (!RegexUtils.isMobile(phone)) {
            ToastUtil.show(this, "请输入合法的手机号码");
        } else if (TextUtils.isEmpty(idCardNum)) {
            ToastUtil.show(this, "身份证号码不能为空");
        } else if (!RegexUtils.isIdCard(idCardNum)) {
            ToastUtil.show(this, "请输入合法的身份证号码");
        } else if (TextUtils.isEmpty(liveImageUrl)) {
            ToastUtil.show(this, "请上传一张生活照");
        } else {
            isValidate = true;
        }

        return isValidate;
    }

    // The camera may outlive this screen; the file it writes to is kept for the recreated one.
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("live_image_file", liveImageFile);
        outState.putInt("image_width", imageWidth);
        outState.putInt("image_height", imageHeight);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        liveImageFile = (File) savedInstanceState.getSerializable("live_image_file");
        imageWidth = savedInstanceState.getInt("image_width");
        imageHeight = savedInstanceState.getInt("image_height");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, so liveImageFile may still name a file the camera
        // never wrote.
        if (resultCode == Activity.RESULT_OK) {
            // The request code is passed on unchanged with the target file and size, so the
            // presenter can tell camera results from gallery picks.
            presenter.onActivityResult(this, requestCode, resultCode, data, liveImageFile, imageWidth, imageHeight);
            Logger.log("width:", "" + imageWidth);
            Logger.log("height:", "" + imageHeight);
        }
    }

    public void showImageSourceDialog() {
        new ActionSheetDialog(this)
                .builder()
                .addSheetItem(getString(R.string.take_a_picture), ActionSheetDialog.SheetItemColor.BULE, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // Builds a path under external storage with GlobalConst.imageDir and names
                        // the file with the current time in milliseconds, without an extension.
                        File path = new File(Environment.getExternalStorageDirectory() + File.separator + GlobalConst.imageDir);
                        File file = new File(path, System.currentTimeMillis() + "");
                        // The directory must exist before the camera app tries to write
                        // EXTRA_OUTPUT there.
                        if (!path.exists()) path.mkdirs();
                        liveImageFile = file;
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                        // Uses request code 3 for the camera; the gallery branch below uses 1.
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
                        // Asks for any image type from the external media store.
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(intent, 1);
                    }
                }).show();
    }

    @Override
    public void showMessage(String message) {
        // The text received here is shown in the education label and becomes the education value,
        // so a later submit sends exactly what was displayed.
        Logger.log(message);
        tvEducation.setText(message);
        education = message;
    }

    @Override
    public void showUploadResult(UploadBean bean) {
        Logger.log("river", imageQuality + "");
        Logger.log("river", bean.getFile_url());
        // The URL returned by the upload replaces any earlier one, so only the latest photo is
        // submitted.
        this.liveImageUrl = bean.getFile_url();
        sdvLive.setImageURI(liveImageUrl);
        tvLive.setText("上传成功");
    }

    @Override
    public void showError(int code, String message) {
        // Dismisses the loading dialog and shows the presenter's message; the screen stays open so
        // the user can retry.
        loadingDialog.dismissDialog();
        ToastUtil.show(this, message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initInjector so the presenter drops this view once the screen
        // is gone.
        presenter.detachView();
    }
}
