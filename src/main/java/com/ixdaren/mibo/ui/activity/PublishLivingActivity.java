/*
 * Starts a live broadcast now, with a title and a cover picture. The cover URL starts as the
 * stored user's avatar. Choosing a new cover goes through the camera or the gallery, and every OK
 * result is handed to PublishLivingPresenter. The presenter reports an upload back through
 * showCoverUpload, which replaces coverUrl and the preview, so publishing sends whichever URL was
 * set last. The presenter is attached in initInjector and detached in onDestroy. cameraFile is
 * shared by the camera launch, the saved instance state and the result handler.
 */
package com.ixdaren.mibo.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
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
import com.ixdaren.mibo.mvp.presenter.PublishLivingPresenter;
import com.ixdaren.mibo.mvp.view.PublishLivingMvpView;
import com.ixdaren.mibo.util.GlobalConst;
import com.ixdaren.mibo.util.PreferencesUtil;
import com.ixdaren.mibo.util.ToastUtil;

import java.io.File;

import javax.inject.Inject;

/**
 * Screen for going live now: a title and a cover (the avatar until one is uploaded).
 */
public class PublishLivingActivity extends BaseActivity implements PublishLivingMvpView {
    @BindView(R.id.toolbar_title_txt)
    TextView toolbarTitleTxt;
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @BindView(R.id.toolbar_right)
    FrameLayout mRightBtn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_bg_prevue)
    SimpleDraweeView imgBgPrevue;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @Inject
    PublishLivingPresenter presenter;
    /**
     * Target of the last camera capture. It is set when the camera item is chosen and restored
     * after the screen is recreated. It is passed to the presenter with every OK result whatever
     * the request code, so it can be null if no capture was ever started.
     */
    File cameraFile;
    /**
     * URL sent with publishLiving. It starts as the avatar and is replaced only by
     * showCoverUpload.
     */
    private String coverUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_living;
    }

    @Override
    protected void initInjector() {
        // Injection must run before attachView: presenter stays null until inject fills it.
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    protected void initView() {
        initToolbar(toolbar);
        mRightBtn.setVisibility(View.GONE);
        // Until an upload succeeds, the avatar URL doubles as the cover, so publishing without
        // choosing a cover still sends a URL.
        coverUrl = PreferencesUtil.getInstance().getUserInfo().getAvatar();
        imgBgPrevue.setImageURI(coverUrl);
    }

    @OnClick({R.id.btn_add_cover, R.id.btn_publish_living})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_cover:
                // Camera: request code 3, gallery: request code 1, as on the prevue screen.
                new ActionSheetDialog(this)
                        .builder()
                        .addSheetItem(getString(R.string.take_a_picture), ActionSheetDialog.SheetItemColor.BULE, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // The directory under external storage is made on first use so the
                                // camera has somewhere to write.
                                File dir = new File(Environment.getExternalStorageDirectory() + File.separator + GlobalConst.imageDir);
                                if (!dir.exists()) {
                                    dir.mkdirs();
                                }
                                // The file name is the current time in milliseconds with no
                                // extension, so successive captures get distinct names unless two
                                // start in the same millisecond.
                                cameraFile = new File(dir, System.currentTimeMillis() + "");
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                // With EXTRA_OUTPUT the camera writes the picture to cameraFile
                                // instead of returning it in the result Intent, which is why the
                                // result handler needs cameraFile.
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
                                startActivityForResult(intent, 3);
                            }
                        })
                        .addSheetItem(getString(R.string.open_picture), ActionSheetDialog.SheetItemColor.BULE, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // The Uri of the chosen image comes back as the result Intent's
                                // data.
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                startActivityForResult(intent, 1);
                            }
                        })
                        .show();
                break;
            case R.id.btn_publish_living:
                // trim makes a title of only spaces count as empty, so it gets the toast and no
                // request.
                String title = etTitle.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    ToastUtil.show(this, "请添加直播标题");
                } else {
                    // Only a non-blank title reaches the presenter, together with the cover URL
                    // current at the moment of the click.
                    presenter.publishLiving(this, title, coverUrl);
                }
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
        // A null cameraFile saved before any capture comes back as null, and the cast lets it
        // through.
        cameraFile = (File) savedInstanceState.getSerializable("camera_file");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are dropped here, so the presenter sees only RESULT_OK. The
        // requestCode tells it camera (3) from gallery (1).
        if (resultCode == RESULT_OK) {
            presenter.handleActivityResult(this, requestCode, resultCode, data, cameraFile);
        }
    }

    @Override
    public void showCoverUpload(UploadBean uploadBean) {
        // A later upload replaces an earlier one, keeping the preview and the URL sent on publish
        // in step.
        coverUrl = uploadBean.getFile_url();
        imgBgPrevue.setImageURI(coverUrl);
    }

    @Override
    public void showError(int code, String message) {
        ToastUtil.show(this, message);
    }

    @Override
    protected void onDestroy() {
        // Pairs with attachView in initInjector and runs before the activity's own teardown.
        presenter.detachView();
        super.onDestroy();
    }
}
