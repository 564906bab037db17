/*
 * Shows a dialog with a title image, a description and one action button, all set from constructor
 * arguments. The exit image closes it. The action button only calls the listener set through
 * setConfirmListener, so closing the dialog after that is up to the listener.
 */
package com.ixdaren.mibo.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.base.BaseSuperDialog;

public class SignDialog extends BaseSuperDialog {

    /**
     * Null until it is set; while null, the action button does nothing.
     */
    private View.OnClickListener confirmListener;

    @BindView(R.id.btn_sign)
    Button btnSign;

    @BindView(R.id.img_title)
    public ImageView imgTitle;

    @BindView(R.id.tv_desc)
    TextView tvDesc;

    /**
     * The bound views are used right away, so they must be bound by the time super(context)
     * returns.
     */
    public SignDialog(Context context, int imgTitleRes, String desc, String btnText) {
        super(context);

        imgTitle.setImageResource(imgTitleRes);
        tvDesc.setText(desc);
        btnSign.setText(btnText);

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Subtracts the dialog_home_top dimension, in pixels, from the window's y offset, moving
        // the dialog that far from its gravity-based position; for example, y 0 and a 48 px
        // dimension give -48.
        lp.y -= context.getResources().getDimensionPixelSize(R.dimen.dialog_home_top);
        window.setAttributes(lp);

        getDialog().getWindow().setWindowAnimations(R.style.MainDialogStyle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sign;
    }

    public void show() {
        getDialog().show();
    }

    @OnClick({R.id.btn_sign, R.id.img_exit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_exit:
                getDialog().dismiss();
                break;

            case R.id.btn_sign:
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
                break;
        }
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }
}
