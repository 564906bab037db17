package com.ixdaren.mibo.mvp.presenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.ixdaren.mibo.base.BasePresenter;
import com.ixdaren.mibo.bean.AnchorEntryBean;
import com.ixdaren.mibo.bean.HomepageBean;
import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.bean.UploadBean;
import com.ixdaren.mibo.dialog.LiveOnDialog;
import com.ixdaren.mibo.mvp.view.PublishLivingMvpView;
import com.ixdaren.mibo.retrofit.DataManager;
import com.ixdaren.mibo.retrofit.SimpleSubscriber;
import com.ixdaren.mibo.ui.activity.LiveActivity;
import com.ixdaren.mibo.util.GlobalConst;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.PreferencesUtil;
import com.ixdaren.mibo.util.SelePicUtil;

import java.io.File;
import java.util.Date;

/**
 * Publishing a live now: the cover is picked, cropped and uploaded as for a prevue; publishing
 * creates the live (free, starting now) and goes live through the go-live dialog.
 */
public class PublishLivingPresenter extends BasePresenter<PublishLivingMvpView> {
    DataManager dataManager;
    private Uri cropOutputUri = null;

    public PublishLivingPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void publishLiving(final Activity activity, String title, final String coverUrl) {
        String userId = PreferencesUtil.getInstance().getUserInfo().getId();
        dataManager.setLivePreview(new SimpleSubscriber<StateDescribeBean<HomepageBean.LiveInfoBean>>() {
            @Override
            public void onSuccess(StateDescribeBean<HomepageBean.LiveInfoBean> bean) {
                if (isViewAttached()) {
                    showLiveOnDialog(activity, Integer.parseInt(bean.getData().getId()), coverUrl);
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                if (isViewAttached()) {
                    getView().showError(errCode, errMsg);
                }
            }
        }, userId, title, coverUrl, "0", PublishPrevuePresenter.formatDate(new Date()), "120");
    }

    /**
     * As GamePresenter's: on confirm the anchor enters the live, LiveActivity starts and this
     * screen closes.
     */
    private void showLiveOnDialog(final Activity activity, final int liveId, final String coverUrl) {
        LiveOnDialog dialog = new LiveOnDialog(activity);
        dialog.setCallback(new LiveOnDialog.LiveOnCallback() {
            @Override
            public void onConfirm(final int videoSwitch, final int cameraSwitch, String locationStr) {
                dataManager.anchorEntry(new SimpleSubscriber<StateDescribeBean<AnchorEntryBean>>() {
                    @Override
                    public void onSuccess(StateDescribeBean<AnchorEntryBean> bean) {
                        Intent intent = new Intent(activity, LiveActivity.class);
                        intent.putExtra("live_info", bean.getData());
                        intent.putExtra("live_img", coverUrl);
                        intent.putExtra("live_video", videoSwitch);
                        intent.putExtra("live_camera", cameraSwitch);
                        activity.startActivity(intent);
                        activity.finish();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (isViewAttached()) getView().showError(code, message);
                    }
                }, liveId, PreferencesUtil.getInstance().getUserInfo().getId(), locationStr);
            }
        });
        dialog.show();
    }

    public void uploadImage(File file) {
        dataManager.uploadAvatar(new SimpleSubscriber<StateDescribeBean<UploadBean>>() {
            @Override
            public void onSuccess(StateDescribeBean<UploadBean> bean) {
                if (isViewAttached()) {
                    getView().showCoverUpload(bean.getData());
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                if (isViewAttached()) {
                    getView().showError(errCode, errMsg);
                }
            }
        }, file);
    }

    /**
     * Request codes as in PublishPrevuePresenter: 1 album, 3 camera, both cropped; 2 the crop,
     * which is uploaded.
     */
    public void handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data, File cameraFile) {
        switch (requestCode) {
            case 2:
                if (cropOutputUri != null && new File(cropOutputUri.getPath()).exists()) {
                    uploadImage(new File(cropOutputUri.getPath()));
                }
                break;
            case 1:
                if (data != null && data.getData() != null) {
                    String path = SelePicUtil.getPath(activity, data.getData());
                    Logger.log("uri2path: " + path);
                    cropImage(activity, Uri.fromFile(new File(path)));
                }
                break;
            case 3:
                if (null != cameraFile && cameraFile.exists()) {
                    cropImage(activity, Uri.fromFile(cameraFile));
                }
                break;
        }
    }

    private void cropImage(Activity activity, Uri uri) {
        if (null == cropOutputUri) {
            cropOutputUri = Uri.fromFile(new File(GlobalConst.tempImagePath));
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("scale", true);
        intent.putExtra("outputX", 500);
        intent.putExtra("outputY", 500);
        intent.putExtra("return-data", false);
        intent.putExtra("output", cropOutputUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        activity.startActivityForResult(intent, 2);
    }
}
