/*
 * Drives the anchor application screen: it submits the application form, offers an education
 * picker, and runs an image flow in which a picked or captured image goes to the system crop
 * activity and the cropped file is uploaded. The image flow spans several activity results.
 * Request codes 1 and 3 in onActivityResult both end in startCrop, which launches the crop with
 * request code 2 and writes its output to cropUri. The host must route that code-2 result back
 * into onActivityResult for the upload to start. cropUri, tempUri, picturePath and loadingDialog
 * are shared between these calls, and callbacks reach the view only while it is attached.
 */
package com.ixdaren.mibo.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.base.BasePresenter;
import com.ixdaren.mibo.bean.ApplyAnchorBean;
import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.bean.UploadBean;
import com.ixdaren.mibo.dialog.ActionSheetDialog;
import com.ixdaren.mibo.dialog.LoadingDialog;
import com.ixdaren.mibo.mvp.view.ApplyAnchorMvpView;
import com.ixdaren.mibo.retrofit.DataManager;
import com.ixdaren.mibo.retrofit.SimpleSubscriber;
import com.ixdaren.mibo.util.GlobalConst;
import com.ixdaren.mibo.util.GsonHelper;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.SelePicUtil;

import java.io.File;
import java.util.HashMap;

public class ApplyAnchorPresenter extends BasePresenter<ApplyAnchorMvpView> {

    DataManager dataManager;
    /**
     * File URI of the last gallery pick; it changes only when a gallery result carries a non-null
     * URI.
     */
    Uri tempUri;
    /**
     * Filesystem path resolved from the gallery URI; it starts empty and is overwritten on each
     * gallery pick that has a URI.
     */
    String picturePath = "";
    /**
     * Created by the first startCrop and reused afterwards, so every crop writes to the same
     * GlobalConst.tempImagePath file, which the crop-result branch then reads.
     */
    private Uri cropUri = null;
    /**
     * Created and shown in the crop-result branch just after the upload call; both upload
     * callbacks dismiss it.
     */
    LoadingDialog loadingDialog;

    public ApplyAnchorPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Submits the form fields in body. On success the returned data is only logged and the
     * progress hidden; the data is not passed to the view.
     */
    public void applyAnchor(HashMap<String, String> body) {
        dataManager.applyAnchor(new SimpleSubscriber<StateDescribeBean<ApplyAnchorBean>>() {
            @Override
            public void onSuccess(StateDescribeBean<ApplyAnchorBean> applyAnchorBeanStateDescribeBean) {
                Logger.d("applyAnchor", GsonHelper.toJson(applyAnchorBeanStateDescribeBean.getData()));
                if (isViewAttached())
                    getView().hideProgress();
            }

            @Override
            public void onFailure(int code, String msg) {
                if (isViewAttached())
                    getView().showError(code, msg);
            }
        }, body);
    }

    /**
     * Builds an action sheet with five education levels. Each item re-reads its own string
     * resource on click and sends that text to showMessage, so the which index is never used.
     */
    public void showEducationDialog(Context context) {
        new ActionSheetDialog(context).builder()
                .addSheetItem(context.getString(R.string.value_education_nine_year), ActionSheetDialog.SheetItemColor.BULE,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                String title = context.getString(R.string.value_education_nine_year);
                                if (isViewAttached())
                                    getView().showMessage(title);
                            }
                        })
                .addSheetItem(context.getString(R.string.value_education_junior_college), ActionSheetDialog.SheetItemColor.BULE,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                String title = context.getString(R.string.value_education_junior_college);
                                if (isViewAttached())
                                    getView().showMessage(title);
                            }
                        })
                .addSheetItem(context.getString(R.string.value_education_undergraduate), ActionSheetDialog.SheetItemColor.BULE,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                String title = context.getString(R.string.value_education_undergraduate);
                                if (isViewAttached())
                                    getView().showMessage(title);
                            }
                        })
                .addSheetItem(context.getString(R.string.value_education_master), ActionSheetDialog.SheetItemColor.BULE,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                String title = context.getString(R.string.value_education_master);
                                if (isViewAttached())
                                    getView().showMessage(title);
                            }
                        })
                .addSheetItem(context.getString(R.string.value_education_doctor), ActionSheetDialog.SheetItemColor.BULE,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                String title = context.getString(R.string.value_education_doctor);
                                if (isViewAttached())
                                    getView().showMessage(title);
                            }
                        }).show();
    }

    /**
     * Dispatches on requestCode alone; resultCode is not read, so a cancelled activity still
     * enters its branch and reaches only the null and existence checks. width and height pass
     * through to startCrop as both aspect ratio and output size.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, File tempFile,
                                 int width, int height) {
        switch (requestCode) {

            // 如果是直接从相册获取
            case 1:
                // A gallery result must carry data; its URI is resolved to a file path through
                // SelePicUtil and rebuilt as a file URI for the crop activity.
                if (data != null) {
                    Uri uri = data.getData();
                    Logger.d("Alex", "相册uri:" + uri);
                    if (uri != null) {
                        picturePath = getPathFromUri(uri, activity);
                        tempUri = Uri.fromFile(new File(picturePath));
                        Logger.d("tempUri:" + tempUri);
                    }
                    startCrop(activity, tempUri, width, height);
                }
                break;
            // 取得裁剪后的图片
            case 2:
                // cropUri stays null until startCrop has run once, so a crop result arriving
                // before any crop was launched does nothing.
                if (cropUri != null) {
                    String imagePath = cropUri.getPath();
                    Logger.d("imagePath:" + imagePath);
                    File imageFile = new File(imagePath);
                    // The upload starts only if the crop activity actually wrote the file; the
                    // loading dialog stays up until one of the upload callbacks dismisses it.
                    if (imageFile.exists()) {
                        uploadImage(imageFile);
                        loadingDialog = new LoadingDialog(activity);
                        loadingDialog.show();
                        Logger.d("filesName", imageFile.getName());
                    }
                }
                break;
            case 3:
                // 对照片进行裁剪
                if (tempFile != null && tempFile.exists()) {
                    // Crops the caller-supplied tempFile, passed in as a file URI, with the same
                    // width and height as the gallery path.
                    startCrop(activity, Uri.fromFile(tempFile), width, height);
                }
                break;
        }
    }

    /**
     * Resolves a content URI to a file path through SelePicUtil and logs the result before
     * returning it unchanged.
     */
    private String getPathFromUri(Uri uri, Activity activity) {
        String path = SelePicUtil.getPath(activity, uri);
        Logger.d("uri2path: " + path);
        return path;
    }

    /**
     * 裁剪图片
     */
    private void startCrop(Activity activity, Uri uri, int width, int height) {
        // The output URI is fixed once, so repeated crops overwrite the same temp file.
        if (cropUri == null) {
            cropUri = Uri.fromFile(new File(GlobalConst.tempImagePath));
        }
        // 调用系统裁剪
        Intent intent = new Intent("com.android.camera.action.CROP");
        // aspectX/aspectY set the crop ratio and outputX/outputY the pixel size; for example,
        // width 300 and height 300 give a square crop saved at 300 by 300.
        intent.setDataAndType(uri, "image/*");
        // width、height 即图像的宽高比例
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", width);
        intent.putExtra("aspectY", height);
        // 设置裁剪保存的宽高信息
        intent.putExtra("scale", true);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        // With return-data false the bitmap is not put in the result intent; the crop activity
        // writes a JPEG to cropUri through EXTRA_OUTPUT instead.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        // Request code 2 is what sends the result to the upload branch of onActivityResult.
        activity.startActivityForResult(intent, 2);
    }

    /**
     * Uploads the file through uploadAvatar and passes the returned data to showUploadResult. Both
     * callbacks dismiss loadingDialog first, so it must already exist, as onActivityResult
     * arranges by creating it in the same step.
     */
    public void uploadImage(File uploadFiles) {
        dataManager.uploadAvatar(new SimpleSubscriber<StateDescribeBean<UploadBean>>() {
            @Override
            public void onSuccess(StateDescribeBean<UploadBean> uploadBeanStateDescribeBean) {
                loadingDialog.dismissDialog();
                Logger.d("upload", GsonHelper.toJson(uploadBeanStateDescribeBean.getData()));
                if (isViewAttached())
                    getView().showUploadResult(uploadBeanStateDescribeBean.getData());
            }

            @Override
            public void onFailure(int code, String msg) {
                loadingDialog.dismissDialog();
                Logger.d("err", msg);
                if (isViewAttached())
                    getView().showError(code, msg);
            }
        }, uploadFiles);


    }

}
