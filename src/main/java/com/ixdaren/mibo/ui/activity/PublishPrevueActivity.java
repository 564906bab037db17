/*
 * Lets the user publish a live-broadcast preview made of a title typed into etContent, a cover
 * photo from the camera or gallery, and a start time, duration and ticket chosen through the
 * presenter's pickers. The show* callbacks store each reported choice in startTime, mDuration,
 * mType or coverUrl and update the matching label. The publish button validates those fields and
 * sends them, with the user id, to presenter.publishPrevue. showPrevueInfo then finishes the
 * screen, while showError reports a failure.
 */
package com.ixdaren.mibo.ui.activity;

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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.base.BaseActivity;
import com.ixdaren.mibo.bean.HomepageBean;
import com.ixdaren.mibo.bean.UploadBean;
import com.ixdaren.mibo.dialog.ActionSheetDialog;
import com.ixdaren.mibo.dialog.LoadingDialog;
import com.ixdaren.mibo.mvp.presenter.PublishPrevuePresenter;
import com.ixdaren.mibo.mvp.view.PublishPrevueMvpView;
import com.ixdaren.mibo.util.DisplayUtil;
import com.ixdaren.mibo.util.GlobalConst;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.PreferencesUtil;
import com.ixdaren.mibo.util.ToastUtil;

import java.io.File;

public class PublishPrevueActivity extends BaseActivity implements PublishPrevueMvpView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_publish_prevue)
    Button btnPublishPrevue;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.img_bg_prevue)
    SimpleDraweeView imgBgPrevue;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.toolbar_right)
    FrameLayout mRightBtn;
    @BindView(R.id.btn_add_cover)
    Button btnAddCover;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @BindView(R.id.toolbar_title_txt)
    TextView toolbarTitleTxt;
    PublishPrevuePresenter presenter;
    /**
     * Target of the camera capture, read back in onActivityResult; it survives recreation through
     * the saved state below.
     */
    File cameraFile;
    @BindView(R.id.tv_kicket)
    TextView tvKicket;
    private LoadingDialog loadingDialog;
    //直播门票
    private String mType = "2";
    //预告时长
    private String mDuration = "120";
    /**
     * startTime stays null until showPrevueText supplies a value, and until then it blocks
     * publishing.
     */
    private String coverUrl, title, startTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_prevue;
    }

    @Override
    protected void initInjector() {
        // Injection must come before attachView because presenter is null until the component
        // fills it.
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    protected void initView() {
        initStatusBar();
        loadingDialog = new LoadingDialog(this);
        // Until a cover is uploaded, the preview shows the user's avatar, and the publish handler
        // also sends that avatar as the cover when coverUrl is still empty.
        imgBgPrevue.setImageURI(PreferencesUtil.getInstance().getUserInfo().getAvatar());
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.rl_title_content, R.id.btn_publish_prevue, R.id.btn_add_cover, R.id.rl_start_time, R.id.rl_duration, R.id.li_ticket, R.id.tv_ticket})
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping anywhere on the title row makes the text field focusable and moves input
            // focus into it.
            case R.id.rl_title_content:
                //获取焦点
                etContent.setFocusable(true);
                etContent.setFocusableInTouchMode(true);
                etContent.requestFocus();
                break;
            case R.id.btn_publish_prevue:
                // The dialog is shown before validation, so every failing branch below must
                // dismiss it; on the success path it stays up until showPrevueInfo or showError
                // closes it.
                loadingDialog.show();
                title = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(coverUrl)) {
                    coverUrl = PreferencesUtil.getInstance().getUserInfo().getAvatar();
                }
                if (TextUtils.isEmpty(title)) {
                    ToastUtil.show(this, "请添加直播标题");
                    loadingDialog.dismissDialog();
                } else if (TextUtils.isEmpty(startTime)) {
                    ToastUtil.show(this, "请添加直开始直播时间");
                    loadingDialog.dismissDialog();
                } else if (TextUtils.isEmpty(mDuration)) {
                    ToastUtil.show(this, "请添加直播时长");
                    loadingDialog.dismissDialog();
                } else if (TextUtils.isEmpty(mType)) {
                    ToastUtil.show(this, "请添加直播门票");
                    loadingDialog.dismissDialog();
                } else {
                    Logger.d("strTitle:" + title);
                    Logger.d("mStartTime" + startTime);
                    Logger.d("mDuration:" + mDuration);
                    Logger.d("strTicket:" + mType);
                    presenter.publishPrevue(PreferencesUtil.getInstance().getUserInfo().getId(), title, coverUrl, mType, startTime, mDuration);
                }
                break;
            case R.id.btn_add_cover:
                new ActionSheetDialog(this)
                        .builder()
                        .addSheetItem(getString(R.string.take_a_picture), ActionSheetDialog.SheetItemColor.BULE, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // The photo goes to a folder under external storage named by
                                // GlobalConst.imageDir, which is created on first use.
                                File file = new File(Environment.getExternalStorageDirectory() + File.separator + GlobalConst.imageDir);
                                if (!file.exists()) { //如果文件夹不存在,则创建该文件夹
                                    file.mkdirs();
                                }
                                //用来保存拍照后的图片
                                cameraFile = new File(file, System.currentTimeMillis() + "");
                                // The file is named by the current time in milliseconds with no
                                // extension, and EXTRA_OUTPUT tells the camera to write the photo
                                // there.
                                Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
                                // Request code 3 marks a camera result and 1 marks a gallery
                                // result; the presenter receives the code together with
                                // cameraFile.
                                startActivityForResult(intentFromCapture, 3);
                            }
                        })
                        .addSheetItem(getString(R.string.open_picture), ActionSheetDialog.SheetItemColor.BULE, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                Intent intentFromGallery;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { /* 4.4及以上系统使用这个方法处理图片*/
                                    intentFromGallery = new Intent(Intent.ACTION_GET_CONTENT);
                                } else {
                                    intentFromGallery = new Intent(Intent.ACTION_GET_CONTENT);
                                }
                                // Asks for any image type from the external media store; the
                                // chosen item comes back as the data of the result Intent.
                                intentFromGallery.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                startActivityForResult(intentFromGallery, 1);
                            }
                        })
                        .show();
                break;
            case R.id.rl_start_time:
                presenter.showTimePicker(this);
                break;
            case R.id.rl_duration:
                presenter.showDurationPicker(this);
                break;
            case R.id.li_ticket:
                presenter.showTicketPicker(this);
                break;
            case R.id.tv_ticket:
                presenter.showTicketPicker(this);
                break;
        }
    }

    // The camera may outlive this screen; the file it writes to is kept for the recreated one.
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("camera_file", cameraFile);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the capture target so that a result delivered after recreation still finds the
        // file; it is null if no photo was started.
        cameraFile = (File) savedInstanceState.getSerializable("camera_file");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are dropped here, and only RESULT_OK reaches the presenter,
        // along with the request code that separates camera from gallery.
        if (resultCode == RESULT_OK) {
            presenter.handleActivityResult(this, requestCode, resultCode, data, cameraFile);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    private void initStatusBar() {
        // From Lollipop on, content is laid out under the status bar, so the toolbar container is
        // padded down by the bar's height to stay visible; older versions keep the default layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            Logger.d("getHeight():" + DisplayUtil.getStatusBarHeight(this));
            rlToolbar.setPadding(0, DisplayUtil.getStatusBarHeight(this), 0, 0);
            decorView.setSystemUiVisibility(option);
        }
    }

    @Override
    public void showError(int code, String message) {
        // Dismisses the loading dialog in case a publish attempt is pending, then shows the
        // message.
        this.loadingDialog.dismissDialog();
        ToastUtil.show(this, message);
    }

    @Override
    public void showPrevueUpload(UploadBean bean) {
        // The uploaded file URL becomes both the preview image and the cover sent on publish,
        // replacing the avatar fallback.
        imgBgPrevue.setImageURI(bean.getFile_url());
        coverUrl = bean.getFile_url();
    }

    @Override
    public void showPrevueInfo(HomepageBean.LiveInfoBean bean) {
        ToastUtil.show(this, "直播预告发布成功");
        loadingDialog.dismissDialog();
        // Success closes the dialog opened by the publish tap and ends the screen.
        finish();
    }

    @Override
    public void showPrevueText(String text) {
        startTime = text;
        tvStartTime.setText(text);
    }

    @Override
    public void showPrevueHint(String text) {
        // mType is set even when text is empty, which then fails the ticket check on publish,
        // while the label keeps its previous value.
        mType = text;
        if (!TextUtils.isEmpty(text))
            tvKicket.setText(text);
    }

    @Override
    public void showPrevueRange(String text, String range) {
        // The value sent and the value shown differ: range goes to publishPrevue as the duration,
        // text goes only to the label, and an empty text leaves the label unchanged.
        mDuration = range;
        if (!TextUtils.isEmpty(text))
            tvDuration.setText(text);
    }
}
