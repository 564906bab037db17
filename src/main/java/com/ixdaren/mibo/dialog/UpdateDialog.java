/*
 * An app-update prompt. It shows a date, a version and release notes set by the caller, and its
 * update button forwards clicks to a listener the caller supplies. lockForUpdate makes the dialog
 * non-cancelable and hides the close icon. showProgress reveals the progress bar and label and
 * disables the button. updateProgress can be called from any thread, because it posts the value to
 * a main-looper handler that updates both views.
 */
package com.ixdaren.mibo.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.base.BaseSuperDialog;

/****
 * 版本更新提示dialog
 */

public class UpdateDialog extends BaseSuperDialog {

    @BindView(R.id.btn_update)
    Button btnUpdate;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_update_content)
    TextView tvUpdateContent;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_update_now)
    TextView tvUpdateNow;

    private View.OnClickListener clickListener;

    /**
     * Bound to the main looper, so view updates happen on the UI thread. msg.obj must be an
     * Integer; 42 gives the label "下载中...42%".
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            int progress = (int) msg.obj;
            mProgressBar.setProgress(progress);
            tvUpdateNow.setText("下载中..." + progress + "%");
        }
    };

    public UpdateDialog(Context context) {
        super(context);
        // dialog is the base class's dialog; with this setting, a tap outside the window does not
        // close it.
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_update;
    }

    @OnClick({R.id.img_close, R.id.btn_update})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                getDialog().dismiss();
                break;
            case R.id.btn_update:
                // With no listener set, the update button does nothing.
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
        }
    }

    public void show() {
        getDialog().show();
    }

    public void setDate(String date) {
        tvDate.setText(date);
    }

    public void setVersion(String version) {
        tvVersion.setText(version);
    }

    public void setUpdateContent(String content) {
        tvUpdateContent.setText(content);
    }

    /**
     * Also hides the close icon, so the dialog can then be closed only from code.
     */
    public void lockForUpdate() {
        getDialog().setCancelable(false);
        imgClose.setVisibility(View.GONE);
    }

    public void showCloseButton() {
        imgClose.setVisibility(View.VISIBLE);
    }

    /**
     * Takes a pooled Message and boxes the int into obj for the handler above.
     */
    public void updateProgress(int progress) {
        Message message = Message.obtain();
        message.obj = progress;
        handler.sendMessage(message);
    }

    public void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
        tvUpdateNow.setVisibility(View.VISIBLE);
        // Sticks because binding has already set the listener; calling setOnClickListener again
        // would make the button clickable.
        btnUpdate.setClickable(false);
    }

    public void setUpdateClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
