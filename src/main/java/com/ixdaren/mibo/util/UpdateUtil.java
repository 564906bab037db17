/*
 * Checks the server for a newer app version and drives the update dialog. checkUpdate throttles
 * requests with a timestamp stored under "mibo_update_time", and requestVersion fetches the
 * version and passes it to an UpdateCallback. handleVersion takes a VersionBean, compares version
 * codes, and shows a forced or optional update dialog; off WIFI, a confirmation prompt comes
 * before the download. The checking flag, set through setChecking, lets one request skip the
 * throttle, and the single instance is shared through getInstance.
 */
package com.ixdaren.mibo.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.ixdaren.mibo.app.HejuApplication;
import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.bean.VersionBean;
import com.ixdaren.mibo.dialog.HejuDialog;
import com.ixdaren.mibo.dialog.UpdateDialog;
import com.ixdaren.mibo.listener.HejuDialogCallback;
import com.ixdaren.mibo.listener.UpdateCallback;
import com.ixdaren.mibo.listener.UpdateDownloadListener;
import com.ixdaren.mibo.retrofit.SimpleSubscriber;

public class UpdateUtil {
    /**
     * Set from the is_force field on each successful fetch.
     */
    boolean forceUpdate = false;
    /**
     * When true, the next checkUpdate call skips the time check. requestVersion resets it to false
     * after both success and failure, so one setChecking(true) covers one request.
     */
    boolean checking = false;

    private UpdateUtil() {
    }

    public static UpdateUtil getInstance() {
        return UpdateUtilLoader.instance;
    }

    // Minimum time between automatic update checks (30 minutes)
    private final long checkInterval = 1000 * 60 * 30;

    /**
     * If checking is false and the last stored success is recent, the method returns without
     * calling either callback method. Example: a last success 20 minutes ago gives 1,200,000 ms,
     * which is not above 1,800,000, so nothing is requested.
     */
    public void checkUpdate(final UpdateCallback callback) {
        if (checking) {
            requestVersion(callback);
        } else {
            long lastCheckTime = PreferencesUtil.getInstance().getLong("mibo_update_time");
            if (System.currentTimeMillis() - lastCheckTime > checkInterval) {
                requestVersion(callback);
            }
        }
    }

    private void requestVersion(final UpdateCallback callback) {
        HejuApplication.getInstance().getAppComponent().getDataManager().getNewVersion(new SimpleSubscriber<StateDescribeBean<VersionBean>>() {
            @Override
            public void onSuccess(StateDescribeBean<VersionBean> stateDescribeBean) {
                // The timestamp is written only on success, so after a failure the next
                // checkUpdate call is not held back by the interval.
                PreferencesUtil.getInstance().putLong("mibo_update_time", System.currentTimeMillis());
                // Only the exact string "1" counts as forced; any other value, including null,
                // gives false.
                forceUpdate = TextUtils.equals("1", stateDescribeBean.getData().getIs_force());
                if (callback != null) {
                    callback.onUpdateAvailable(stateDescribeBean.getData());
                }
                checking = false;
            }

            @Override
            public void onFailure(int state, String message) {
                if (callback != null) {
                    callback.onUpdateError(message);
                }
                checking = false;
            }
        });
    }

    /**
     * The dialog is shown only when the server code is strictly greater than the local one, and
     * Integer.parseInt throws NumberFormatException if either code is not a plain integer.
     * Example: server 12 against local 12 shows no dialog, and the up-to-date toast appears only
     * when showLatest is true.
     */
    public void handleVersion(final Context context, boolean showLatest, final VersionBean versionBean) {
        Logger.loge("river","服务器versioncode:"+versionBean.getVersion_code());
        Logger.loge("river","本地versioncode:"+DeviceManager.getInstance().getVersionCode());
        if (Integer.parseInt(versionBean.getVersion_code()) > Integer.parseInt(DeviceManager.getInstance().getVersionCode())) {
            final UpdateDialog dialog = new UpdateDialog(context);
            dialog.setDate("发布日期：" + versionBean.getCreate_time());
            dialog.setVersion("最新版本：" + versionBean.getVersion_name());
            dialog.setUpdateContent(versionBean.getContent());
            // Forced path: lockForUpdate is applied, and the click handler never dismisses this
            // dialog before downloading; it calls showProgress and feeds download results into the
            // same dialog.
            if (TextUtils.equals("1", versionBean.getIs_force())) {
                dialog.lockForUpdate();
                dialog.show();
                dialog.setUpdateClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any network type other than exactly "WIFI" first shows a non-cancelable
                        // confirmation prompt before downloading.
                        if (!NetworkUtil.getInstance().getNetworkType().equals("WIFI")) {
                            HejuDialog.Builder builder = new HejuDialog.Builder(context);
                            builder.setTitle("提示");
                            builder.setMessage("此操作可能产生流量费用，是否继续");
                            builder.setConfigText("确定");
                            builder.setCancelText("取消");
                            builder.setCallback(new HejuDialogCallback() {
                                @Override
                                public void onDialogShow(HejuDialog hejuDialog) {
                                    dialog.showProgress();
                                    HejuApplication.getInstance().getDownloadHelper().download(versionBean, new UpdateDownloadListener() {
                                        @Override
                                        public void onDownloadError(int error, String message) {
                                            dialog.updateProgress(error);
                                        }

                                        @Override
                                        public void onDownloadSuccess(String message) {
                                            dialog.dismissDialog();
                                        }

                                        @Override
                                        public void onDownloadProgress(int percent, String message) {
                                            ToastUtil.show(context, message);
                                            dialog.dismissDialog();
                                        }
                                    });
                                    hejuDialog.dismissDialog();
                                    hejuDialog.destroyDialog();
                                }

                                @Override
                                public void onDialogDismiss(HejuDialog hejuDialog) {
                                    hejuDialog.dismissDialog();
                                    hejuDialog.destroyDialog();
                                }
                            });
                            builder.setCancelable(false);
                            builder.build().show();
                        } else {
                            // On WIFI the download starts at once, with progress shown in the
                            // update dialog.
                            dialog.showProgress();
                            HejuApplication.getInstance().getDownloadHelper().download(versionBean, new UpdateDownloadListener() {
                                @Override
                                public void onDownloadError(int error, String message) {
                                    dialog.updateProgress(error);
                                }

                                @Override
                                public void onDownloadSuccess(String message) {
                                    dialog.dismissDialog();
                                }

                                @Override
                                public void onDownloadProgress(int percent, String message) {
                                    ToastUtil.show(context, message);
                                    dialog.dismissDialog();
                                }
                            });
                        }
                    }
                });
            } else {
                // Optional path: a close button is shown, and clicking update dismisses the dialog
                // before any prompt or download, so the download listeners here have no dialog to
                // update and are left empty.
                dialog.showCloseButton();
                dialog.show();
                dialog.setUpdateClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismissDialog();
                        if (!NetworkUtil.getInstance().getNetworkType().equals("WIFI")) {
                            HejuDialog.Builder builder = new HejuDialog.Builder(context);
                            builder.setTitle("提示");
                            builder.setMessage("此操作可能产生流量费用，是否继续");
                            builder.setConfigText("确定");
                            builder.setCancelText("取消");
                            builder.setCallback(new HejuDialogCallback() {
                                @Override
                                public void onDialogShow(HejuDialog hejuDialog) {
                                    // Same prompt flow as the forced path, without the progress
                                    // display.
                                    HejuApplication.getInstance().getDownloadHelper().download(versionBean, new UpdateDownloadListener() {
                                        @Override
                                        public void onDownloadError(int error, String message) {

                                        }

                                        @Override
                                        public void onDownloadSuccess(String message) {

                                        }

                                        @Override
                                        public void onDownloadProgress(int percent, String message) {

                                        }
                                    });
                                    hejuDialog.dismissDialog();
                                    hejuDialog.destroyDialog();
                                }

                                @Override
                                public void onDialogDismiss(HejuDialog hejuDialog) {
                                    hejuDialog.dismissDialog();
                                    hejuDialog.destroyDialog();
                                }
                            });
                            builder.setCancelable(false);
                            builder.build().show();
                        } else {
                            HejuApplication.getInstance().getDownloadHelper().download(versionBean, new UpdateDownloadListener() {
                                @Override
                                public void onDownloadError(int error, String message) {

                                }

                                @Override
                                public void onDownloadSuccess(String message) {

                                }

                                @Override
                                public void onDownloadProgress(int percent, String message) {

                                }
                            });
                        }
                    }
                });
            }
        } else if (showLatest) {
            ToastUtil.show(context, "当前是最新版本");
        }
    }

    /**
     * Setting true makes the next checkUpdate request at once, whatever the stored time.
     */
    public void setChecking(boolean checking) {
        this.checking = checking;
    }

    /**
     * Holder class, so the instance is created only once, on the first getInstance call, under the
     * JVM's class-initialization guarantee.
     */
    private static class UpdateUtilLoader {
        private static UpdateUtil instance = new UpdateUtil();
    }
}
