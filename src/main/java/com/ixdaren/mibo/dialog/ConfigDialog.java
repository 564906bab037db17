/*
 * A confirm/cancel dialog three quarters of the screen wide that cannot be closed by touching
 * outside it. Each button first closes the dialog and then calls the matching OnConfigListener
 * method, so the listener runs with the dialog already dismissed. With no listener set, a tap just
 * closes it. destroyDialog clears the listener before the base teardown.
 */
package com.ixdaren.mibo.dialog;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.base.BaseSuperDialog;

public class ConfigDialog extends BaseSuperDialog {
    private OnConfigListener configListener;
    public interface OnConfigListener {
        void onConfirm();
        void onCancel();
    }
    public ConfigDialog(Context context) {
        super(context);
        // 0.75 is a double and the cast truncates the product; a 1080 px screen gives 810.
        int dialogWidth = (int) (getScreenWidth() * 0.75);
        setWidth(dialogWidth);
        getDialog().setCanceledOnTouchOutside(false);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_config;
    }
    public void show() {
        getDialog().show();
    }
    @OnClick
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.config:
                    dismissDialog();
                    if (configListener != null) {
                        configListener.onConfirm();
                    }
                break;
            case R.id.cancel:
                dismissDialog();
                if (configListener != null) {
                    configListener.onCancel();
                }
                break;
        }
    }

    public void setConfigListener(OnConfigListener configListener) {
        this.configListener = configListener;
    }

    @Override
    public void destroyDialog() {
        configListener = null;
        super.destroyDialog();
    }

    @Override
    public boolean isShowing() {
        return super.isShowing();
    }
}
