/*
 * Drives a screen for publishing a live preview. It sends the preview through DataManager, shows
 * pickers for start time, ticket and duration whose choices go back to the view, and runs the
 * cover image flow. Picking from the gallery (request code 1) or the camera (3) leads to
 * cropImage, which starts a crop activity with request code 2; the cropped file is then uploaded.
 * cropOutputUri is shared between cropImage and the code-2 branch, and loadingDialog between that
 * branch and the upload callbacks.
 */
package com.ixdaren.mibo.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.ixdaren.mibo.base.BasePresenter;
import com.ixdaren.mibo.bean.HomepageBean;
import com.ixdaren.mibo.bean.ProvinceBean;
import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.bean.UploadBean;
import com.ixdaren.mibo.dialog.LoadingDialog;
import com.ixdaren.mibo.mvp.view.PublishPrevueMvpView;
import com.ixdaren.mibo.retrofit.DataManager;
import com.ixdaren.mibo.retrofit.SimpleSubscriber;
import com.ixdaren.mibo.util.GlobalConst;
import com.ixdaren.mibo.util.GsonHelper;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.SelePicUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class PublishPrevuePresenter extends BasePresenter<PublishPrevueMvpView> {
    DataManager dataManager;
    Uri photoUri;
    String imagePath = "";
    LoadingDialog loadingDialog;
    private TimePickerView timePicker;
    private OptionsPickerView optionsPicker;
    /**
     * cropImage creates this once and then reuses it, so the code-2 branch reads the same file the
     * crop activity was told to write. It stays null until a crop has been started, and in that
     * case the code-2 branch does nothing.
     */
    private Uri cropOutputUri = null;

    public PublishPrevuePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Passes all six values to setLivePreview. On success the preview in the response goes to
     * showPrevueInfo; on failure the error code and message go to showError, in both cases only
     * while a view is attached.
     */
    public void publishPrevue(String userId, String sessionKey, String eventName, String url, String percentage, String time) {
        dataManager.setLivePreview(new SimpleSubscriber<StateDescribeBean<HomepageBean.LiveInfoBean>>() {
            @Override
            public void onSuccess(StateDescribeBean<HomepageBean.LiveInfoBean> bean) {
                Logger.log("river", GsonHelper.toJson(bean.getData()));
                if (isViewAttached()) {
                    getView().showPrevueInfo(bean.getData());
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                Logger.log("river", errMsg);
                if (isViewAttached()) {
                    getView().showError(errCode, errMsg);
                }
            }
        }, userId, sessionKey, eventName, url, percentage, time);
    }

    /**
     * Both callbacks dismiss loadingDialog, which handleActivityResult creates right after calling
     * this method, so the dialog is expected to exist before the response arrives.
     */
    public void uploadImage(File files) {
        dataManager.uploadAvatar(new SimpleSubscriber<StateDescribeBean<UploadBean>>() {
            @Override
            public void onSuccess(StateDescribeBean<UploadBean> bean) {
                loadingDialog.dismissDialog();
                Logger.log("upload", GsonHelper.toJson(bean.getData()));
                if (isViewAttached()) {
                    getView().showPrevueUpload(bean.getData());
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                loadingDialog.dismissDialog();
                Logger.log("err", errMsg);
                if (isViewAttached()) {
                    getView().showError(errCode, errMsg);
                }
            }
        }, files);
    }

    public void showTimePicker(Context mContext) {
        // Each call builds a new picker and replaces the previous one in the field.
        timePicker = new TimePickerView(mContext, TimePickerView.Type.ALL);
        Calendar c = Calendar.getInstance();
        timePicker.setRange(c.get(Calendar.YEAR), c.get(Calendar.YEAR) + 10);//时间选择的范围
        timePicker.setTitle("选择时间");
        timePicker.setTime(new Date());//设置默认时间
        timePicker.setCyclic(true);
        timePicker.setCancelable(true);
        timePicker.show();//弹出时间选择器
        timePicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                if (isViewAttached()) {
                    // The chosen date reaches the view as formatDate text: year-month-day followed
                    // by hour:minute.
                    getView().showPrevueText(formatDate(date));
                }
            }
        });
    }

    public void showTicketPicker(Context mContext) {
        optionsPicker = new OptionsPickerView(mContext);
        ArrayList<ProvinceBean> provinces = new ArrayList<>();
        // Ten entries, each built from its index 0 to 9.
        for (int i = 0; i < 10; i++) {
            provinces.add(new ProvinceBean(i, String.valueOf(i), String.valueOf(i), ""));
        }
        optionsPicker.setPicker(provinces, null, null, true);
        optionsPicker.setTitle("选择门票");
        // Preselects index 1, the second entry, in each column.
        optionsPicker.setSelectOptions(1, 1, 1);
        optionsPicker.show();
        optionsPicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                if (isViewAttached()) {
                    getView().showPrevueHint(provinces.get(options1).getDescription());
                }
            }
        });
    }

    public void showDurationPicker(Context mContext) {
        optionsPicker = new OptionsPickerView(mContext);
        ArrayList<ProvinceBean> provinces = new ArrayList<>();
        // Six entries for one to six hours, each with an hour label and a value in minutes. For
        // example, index 2 is built with "3小时" and "180".
        for (int i = 0; i < 6; i++) {
            provinces.add(new ProvinceBean(i, (i + 1) + "小时", String.valueOf((i + 1) * 60), ""));
        }
        optionsPicker.setPicker(provinces, null, null, true);
        optionsPicker.setTitle("选择时长");
        optionsPicker.setSelectOptions(1, 1, 1);
        optionsPicker.show();
        optionsPicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                if (isViewAttached()) {
                    getView().showPrevueRange(provinces.get(options1).getName(), provinces.get(options1).getDescription());
                }
            }
        });
    }

    /**
     * The request codes link the steps. Code 1 returns from the gallery and code 3 returns after
     * the camera wrote to cameraFile; both go on to cropImage. Code 2 returns from the crop and
     * starts the upload.
     */
    public void handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data, File cameraFile) {
        switch (requestCode) {
            case 2:    // 裁剪结果
                if (cropOutputUri != null) {
                    String path = cropOutputUri.getPath();
                    Logger.log("imagePath:" + path);
                    File file = new File(path);
                    // Uploads only if the crop activity actually wrote the file; the loading
                    // dialog is shown after the request has started.
                    if (file.exists()) {
                        uploadImage(file);
                        loadingDialog = new LoadingDialog(activity);
                        loadingDialog.show();
                        Logger.log("filesName", file.getName());
                    }
                }
                break;
            case 1:    // 从相册中选择
                if (data != null) {
                    Uri imageFileUri = data.getData();
                    Logger.log("River", "相册uri:" + imageFileUri);
                    if (null != imageFileUri) {
                        // The gallery URI is resolved to a filesystem path, then turned back into
                        // a file URI for cropping.
                        imagePath = getPathFromUri(imageFileUri, activity);
                        photoUri = Uri.fromFile(new File(imagePath));
                        Logger.log("tempUri:" + photoUri);
                    }
                    cropImage(activity, photoUri);
                }
                break;
            case 3:
                // Crops only when a camera file was passed in and exists.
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
        // Asks for a square 1:1 crop scaled to 500 by 500 pixels. Because return-data is false,
        // the image is not put in the result intent but written as JPEG to cropOutputUri, which
        // the code-2 branch reads.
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

    private String getPathFromUri(Uri uri, Activity activity) {
        String realPath = SelePicUtil.getPath(activity, uri);
        Logger.log("uri2path: " + realPath);
        return realPath;
    }

    /**
     * Uses the device's default locale and a 24-hour HH pattern. A new formatter is made on each
     * call, so no SimpleDateFormat instance is shared.
     */
    public static String formatDate(Date date) {
        String time = "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        time = format.format(date);
        return time;
    }
}
