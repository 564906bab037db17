/*
 * First step of password recovery. It reads the typed phone number, saves it to preferences for
 * the later steps and asks FindPswVeriCodePresenter to send a code. A successful reply closes the
 * loading dialog and tells the host ForgotPswActivity to show the code-entry step. An error closes
 * the dialog and shows the message as a toast. The presenter is injected and attached in initView
 * and detached in onDestroy.
 */
package com.ixdaren.mibo.ui.fragment;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.base.BaseFragment;
import com.ixdaren.mibo.bean.VeriCodeBean;
import com.ixdaren.mibo.dialog.LoadingDialog;
import com.ixdaren.mibo.mvp.presenter.FindPswVeriCodePresenter;
import com.ixdaren.mibo.mvp.view.FindPswVeriCodeMvpView;
import com.ixdaren.mibo.ui.activity.ForgotPswActivity;
import com.ixdaren.mibo.util.PreferencesUtil;
import com.ixdaren.mibo.util.ToastUtil;
import com.ixdaren.mibo.widget.ClearEditText;

import javax.inject.Inject;

public class ForgotPswGetVeriCodeFrm extends BaseFragment implements FindPswVeriCodeMvpView {

    @BindView(R.id.phone_number)
    ClearEditText phoneNumber;

    @Inject
    FindPswVeriCodePresenter presenter;

    private LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forgot_psw_get_vericode;
    }

    @Override
    protected void initView() {
        getFragmentComponent().inject(this);
        presenter.attachView(this);
        // One dialog instance is reused: the click shows it, and each presenter callback dismisses
        // it.
        loadingDialog = new LoadingDialog(getContext());
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.bt_get_vericode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_get_vericode:
                loadingDialog.show();
                String phone = phoneNumber.getText().toString().trim();
                // The number is saved before the request, so both later steps can read it under
                // the same key. It is saved even if the request then fails.
                PreferencesUtil.getInstance().putString("key_phone_num", phone);
                requestVeriCode(phone);
                break;
            default:
        }
    }

    private void requestVeriCode(String phone) {
        // The second argument is passed through unchanged. The code-entry step passes the same
        // value when it resends or checks a code.
        presenter.getVeriCode(phone, 2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void showVeriCode(VeriCodeBean veriCodeBean) {
        loadingDialog.dismissDialog();
        navigateToNextStep();
    }

    @Override
    public void showError(int code, String msg) {
        loadingDialog.dismissDialog();
        ToastUtil.show(getContext(), msg);
    }


    public void navigateToNextStep() {
        FragmentActivity activity = getActivity();
        // getActivity returns null once the fragment is detached, for example when the reply
        // arrives after the screen has closed. The cast assumes the host is ForgotPswActivity and
        // throws otherwise.
        if (activity != null) {
            ((ForgotPswActivity) activity).showInputVeriCodeFragment();
        }
    }
}
