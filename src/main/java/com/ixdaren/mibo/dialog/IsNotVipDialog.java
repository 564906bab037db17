/*
 * A prompt dialog with a receive button and an exit button, using the MainDialogStyle window
 * animations. Receive first calls the optional listener and then dismisses, while exit only
 * dismisses.
 */
package com.ixdaren.mibo.dialog;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.base.BaseSuperDialog;

public class IsNotVipDialog extends BaseSuperDialog {


    private View.OnClickListener clickListener;

    public IsNotVipDialog(Context context) {
        super(context);
        // The window animation style is set right after the base constructor, so it applies to
        // every later show.
        getDialog().getWindow().setWindowAnimations(R.style.MainDialogStyle);
    }

    public void show() {
        getDialog().show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_is_not_vip;
    }

    @OnClick({R.id.btn_receive, R.id.dialog_exit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_receive:
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                // Dismiss runs even when no listener is set, so the dialog closes either way.
                getDialog().dismiss();
                break;
            case R.id.dialog_exit:
                getDialog().dismiss();
                break;
        }
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
