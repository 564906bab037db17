/*
 * Runs the edit-profile screen: it turns a gallery pick or a camera photo into a square crop,
 * uploads the cropped file as the avatar, and sends profile changes to the server.
 * onActivityResult is the entry point for every picker result. Request codes 1 (gallery) and 3
 * (camera) both call cropImage, and the crop activity reports back under request code 2, which
 * triggers uploadAvatar. cropOutputUri is shared by cropImage and the code-2 branch: it is both
 * where the crop is written and where the upload reads from. Server replies reach the view only
 * while it is attached.
 */
package com.ixdaren.mibo.mvp.presenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.ixdaren.mibo.base.BasePresenter;
import com.ixdaren.mibo.bean.ModifyBean;
import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.bean.UploadBean;
import com.ixdaren.mibo.dialog.LoadingDialog;
import com.ixdaren.mibo.mvp.view.EditUserInfoMvpView;
import com.ixdaren.mibo.retrofit.DataManager;
import com.ixdaren.mibo.retrofit.SimpleSubscriber;
import com.ixdaren.mibo.util.GlobalConst;
import com.ixdaren.mibo.util.GsonHelper;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.SelePicUtil;

import java.io.File;

public class EditUserInfoPresenter extends BasePresenter<EditUserInfoMvpView> {

    DataManager dataManager;
    String placeholder = "";
    String picturePath = "";
    Uri tempUri;
    /**
     * Crop destination, built from GlobalConst.tempImagePath on the first cropImage call and then
     * reused for the presenter's lifetime. Case 2 reads the cropped image back from this same
     * path, so it must stay identical to the EXTRA_OUTPUT passed to the crop intent.
     */
    private Uri cropOutputUri = null;
    /**
     * Created and shown in the crop-result branch; closed again by either upload callback.
     */
    LoadingDialog loadingDialog;

    public EditUserInfoPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Posts the file through the DataManager. Both callbacks dismiss loadingDialog first, so the
     * dialog opened in onActivityResult case 2 closes whether the upload succeeds or fails. The
     * uploaded-image data is logged as JSON and then handed to the view.
     */
    public void uploadAvatar(File file) {
        dataManager.uploadAvatar(new SimpleSubscriber<StateDescribeBean<UploadBean>>() {
            @Override
            public void onSuccess(StateDescribeBean<UploadBean> data) {
                loadingDialog.dismissDialog();
                Logger.log("upload",GsonHelper.toJson(data.getData()));
                // The reply arrives asynchronously, after the screen may have closed, so the view
                // is only touched while still attached.
                if(isViewAttached()){
                    getView().showAvatarUpload(data.getData());
                }
            }

            @Override
            public void onFailure(int status, String msg) {
                loadingDialog.dismissDialog();
                Logger.log("err",msg);
                if(isViewAttached()){
                    getView().showError(status,msg);
                }
            }
        },file);
    }

    /**
     * Sends the whole ModifyBean unchanged. No loading dialog is involved here, unlike the avatar
     * upload. The server's returned ModifyBean goes to showModifyResult.
     */
    public void modifyUserInfo(ModifyBean modifyBean) {
        dataManager.modifyUserInfo(new SimpleSubscriber<StateDescribeBean<ModifyBean>>() {
            @Override
            public void onSuccess(StateDescribeBean<ModifyBean> data) {
                Logger.log("modifyUserInfo",GsonHelper.toJson(data.getData()));
                if(isViewAttached()){
                    getView().showModifyResult(data.getData());
                }
            }

            @Override
            public void onFailure(int status, String msg) {
                Logger.log("err",msg);
                if(isViewAttached()){
                    getView().showError(status,msg);
                }
            }
        },modifyBean);
    }

    /**
     * Dispatches on request code; photoFile is read only in case 3 and is the file the caller gave
     * to the camera. Codes other than 1, 2 and 3 do nothing.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, File photoFile) {
        switch (requestCode) {
            case 1: {//相册
                if (data != null) {
                    Uri uri = data.getData();
                    Logger.log("River", "相册uri:" + uri);
                    if (uri != null) {
                        picturePath = getPathFromUri(uri,activity);
                        tempUri = Uri.fromFile(new File(picturePath));
                        Logger.log("tempUri:" + tempUri);
                    }
                    // When the intent carries no URI, tempUri keeps whatever value an earlier pick
                    // left in it, and that value is what gets cropped.
                    cropImage(activity,tempUri);
                }
                break;
            }
            case 2: {//截图
                // cropOutputUri is set only inside cropImage, so this branch does work only after
                // a crop was launched from this presenter.
                if (cropOutputUri != null) {
                    String imagePath = cropOutputUri.getPath();
                    Logger.log("imagePath:" + imagePath);
                    File file = new File(imagePath);
                    // The upload starts only if the crop activity actually wrote the output file.
                    if(file.exists()){
                        uploadAvatar(file);
                        loadingDialog = new LoadingDialog(activity);
                        loadingDialog.show();
                        Logger.log("filesName",file.getName());
                    }

                }
                break;
            }
            case 3:{//拍照
                if (photoFile != null && photoFile.exists()) {
                    // A camera photo goes through the same crop step as a gallery pick, so both
                    // paths end in request code 2.
                    cropImage(activity,Uri.fromFile(photoFile));
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Starts the system crop activity with a 1:1 aspect ratio, scaled to 500x500 and saved as
     * JPEG. With return-data false, the image is written to cropOutputUri instead of being
     * returned in the result intent. Face detection is off. The result comes back to
     * onActivityResult as request code 2.
     */
    private void cropImage(Activity activity,Uri inputUri) {
        String originalImagePath = GlobalConst.tempImagePath;

        if (cropOutputUri == null) {
            cropOutputUri = Uri.fromFile(new File(originalImagePath));
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(inputUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("scale", true);
        intent.putExtra("outputX", 500);
        intent.putExtra("outputY", 500);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropOutputUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        // 2: 截图结果
        activity.startActivityForResult(intent, 2);
    }


    /**
     * Delegates the URI-to-path conversion to SelePicUtil.getPath and logs the result.
     */
    private String getPathFromUri(Uri uri,Activity activity) {
        String path = SelePicUtil.getPath(activity, uri);
        Logger.log("uri2path: " + path);
        return path;
    }

}
