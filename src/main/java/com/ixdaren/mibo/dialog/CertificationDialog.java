package com.ixdaren.mibo.dialog;

import android.content.Context;
import android.view.View;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.base.BaseSuperDialog;

/* 申请主播前的认证须知弹窗：确认后交给调用方打开申请页 */
public class CertificationDialog extends BaseSuperDialog implements View.OnClickListener {

    private View.OnClickListener certificationListener;

    public CertificationDialog(Context context) {
        super(context);
        setWidth((int) (getScreenWidth() * 0.75f));
        getDialog().findViewById(R.id.dialog_certification_ok).setOnClickListener(this);
        getDialog().findViewById(R.id.dialog_certification_exit).setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_certification;
    }

    /**
     * Shows the dialog.
     */
    public void show() {
        getDialog().show();
    }

    public void setOnCertificationClickListener(View.OnClickListener listener) {
        this.certificationListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_certification_ok && certificationListener != null) {
            certificationListener.onClick(v);
        }
        dismissDialog();
    }
}
