/*
 * A two-button message dialog with a title, a message, a confirm-style button and a cancel button,
 * sized to three quarters of the screen width. The text setters fill the bound views, and empty or
 * null text for a button hides that button. Button taps go through onClick to a
 * HejuDialogCallback: cancel goes to onDialogDismiss and the other button to onDialogShow. The
 * nested Builder collects the texts, the callback and the cancelable flag, then build creates the
 * dialog and applies them in one pass.
 */
package com.ixdaren.mibo.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.base.BaseSuperDialog;
import com.ixdaren.mibo.listener.HejuDialogCallback;

public class HejuDialog extends BaseSuperDialog {

    @BindView(R.id.dialog_heju_title)
    TextView dialogHejuTitle;
    @BindView(R.id.dialog_heju_msg)
    TextView dialogHejuMsg;
    @BindView(R.id.dialog_heju_config)
    Button dialogHejuConfig;
    @BindView(R.id.dialog_heju_cancel)
    Button dialogHejuCancel;

    /**
     * Null until setCallback is called. onClick checks for null, and destroyDialog resets it so
     * the callback is not held after teardown.
     */
    private HejuDialogCallback callback = null;

    public HejuDialog(Context context) {
        super(context);
        // E.g. on a 1080-pixel-wide screen the width is (int)(0.75 * 1080) = 810.
        setWidth((int) (0.75F * getScreenWidth()));
    }

    /**
     * Only shows the dialog; it never changes its size.
     */
    public void show() {
        getDialog().show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_heju;
    }

    public void setCanceledOnTouchOutside(boolean canceled) {
        getDialog().setCanceledOnTouchOutside(canceled);
    }

    @Override
    public void destroyDialog() {
        // The callback is dropped before the base teardown runs.
        this.callback = null;
        super.destroyDialog();
    }

    @OnClick({R.id.dialog_heju_config, R.id.dialog_heju_cancel})
    public void onClick(View view) {
        // Neither branch dismisses the dialog itself. Only the callback is told, and it receives
        // this dialog so it can act on it.
        switch (view.getId()) {
            case R.id.dialog_heju_cancel:
                if (null != this.callback) {
                    this.callback.onDialogDismiss(HejuDialog.this);
                }
                break;
            case R.id.dialog_heju_config:
                if (null != this.callback) {
                    this.callback.onDialogShow(HejuDialog.this);
                }
                break;
            default:
                break;
        }
    }

    public void setTitle(String title) {
        // A null or empty title is shown as empty text rather than passed to setText.
        this.dialogHejuTitle.setText(TextUtils.isEmpty(title) ? "" : title);
    }

    public void setMessage(String message) {
        this.dialogHejuMsg.setText(TextUtils.isEmpty(message) ? "" : message);
    }

    public void setConfigText(String configText) {
        // Empty or null text hides the button with GONE, so it takes no layout space. Non-empty
        // text makes it visible again, so the setter can be called more than once.
        if (TextUtils.isEmpty(configText)) {
            this.dialogHejuConfig.setVisibility(View.GONE);
        } else {
            this.dialogHejuConfig.setVisibility(View.VISIBLE);
            this.dialogHejuConfig.setText(configText);
        }
    }

    public void setCancelText(String cancelText) {
        if (TextUtils.isEmpty(cancelText)) {
            this.dialogHejuCancel.setVisibility(View.GONE);
        } else {
            this.dialogHejuCancel.setVisibility(View.VISIBLE);
            this.dialogHejuCancel.setText(cancelText);
        }
    }

    public void setCallback(HejuDialogCallback callback) {
        this.callback = callback;
    }

    /**
     * Private, so only Builder.build uses it.
     */
    private void setCancelable(boolean cancel) {
        getDialog().setCancelable(cancel);
    }

    public static class Builder {

        private String title;
        private String message;
        private String configText;
        private String cancelText;

        private boolean cancelable;
        private HejuDialogCallback callback;

        private Context context;

        /**
         * Defaults are cancelable, no callback, and empty title and message. The two button texts
         * stay null, so build hides both buttons unless they are set.
         */
        public Builder(Context context) {
            cancelable = true;
            this.callback = null;
            this.context = context;
            this.title = "";
            this.message = "";
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setConfigText(String configText) {
            this.configText = configText;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setCallback(HejuDialogCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Returns void, unlike the other setters, so it cannot be chained and must be called as
         * its own statement before build.
         */
        public void setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
        }

        public HejuDialog build() {
            // The constructor runs first, so the bound views exist before the setters below write
            // to them.
            HejuDialog hejuDialog = new HejuDialog(context);
            hejuDialog.setTitle(title);
            hejuDialog.setMessage(message);
            hejuDialog.setCancelText(cancelText);
            hejuDialog.setConfigText(configText);
            hejuDialog.setCallback(callback);
            hejuDialog.setCancelable(cancelable);
            return hejuDialog;
        }

    }

}
