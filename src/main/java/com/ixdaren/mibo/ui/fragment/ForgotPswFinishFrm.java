/*
 * Final step of password recovery. The user types a new password, which is sent to
 * FinishFindPswPresenter together with the phone number saved by the first step. The presenter
 * answers through showResetResult or showError, and each of these closes the loading dialog that
 * the click opened. initView must inject before attachView, and onDestroy detaches the presenter
 * again.
 */
package com.ixdaren.mibo.ui.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.base.BaseFragment;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.dialog.LoadingDialog;
import com.ixdaren.mibo.mvp.presenter.FinishFindPswPresenter;
import com.ixdaren.mibo.mvp.view.FinishFindPswMvpView;
import com.ixdaren.mibo.ui.activity.LoginActivity;
import com.ixdaren.mibo.ui.activity.UserAgreementActivity;
import com.ixdaren.mibo.util.PreferencesUtil;
import com.ixdaren.mibo.util.ToastUtil;
import com.ixdaren.mibo.widget.ClearEditText;

import javax.inject.Inject;

public class ForgotPswFinishFrm extends BaseFragment implements FinishFindPswMvpView {

    @BindView(R.id.et_password)
    ClearEditText etPassword;

    private LoadingDialog loadingDialog;
    @Inject
    FinishFindPswPresenter presenter;
    private String phoneNum;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_finish_find_psw;
    }

    @Override
    protected void initView() {
        // Injection has to come before attachView, because presenter stays null until the fragment
        // component fills it.
        getFragmentComponent().inject(this);
        presenter.attachView(this);
        etPassword.setFocusable(true);
        etPassword.setFocusableInTouchMode(true);
        etPassword.requestFocus();
        // This is the number ForgotPswGetVeriCodeFrm stored under the same key when the code was
        // requested.
        phoneNum = PreferencesUtil.getInstance().getString("key_phone_num");
        loadingDialog = new LoadingDialog(getContext());
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.bt_finish_reg, R.id.tv_reg_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_finish_reg:
                // The dialog appears before validation, so the too-short branch has to dismiss it
                // itself before returning.
                loadingDialog.show();
                String password = etPassword.getText().toString().trim();
                // The length comes from the field itself. With five characters typed it is 5, so a
                // toast is shown, the dialog closes and nothing is sent.
                if (etPassword.length() < 6) {
                    ToastUtil.show(getContext(), "请设置6-16位长度的密码");
                    loadingDialog.dismissDialog();
                    return;
                }
                presenter.finishFindPsw(phoneNum, password);
                break;
            case R.id.tv_reg_agreement:
                Intent intent = new Intent(getContext(), UserAgreementActivity.class);
                startActivity(intent);
                break;
            default:
        }
    }

    @Override
    public void showResetResult(UserBean userBean) {
        loadingDialog.dismissDialog();
        // On success the user goes to the login screen and the hosting activity is finished, so
        // Back does not lead to the recovery flow.
        Intent intent = new Intent(getContext(), LoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void showError(int code, String msg) {
        loadingDialog.dismissDialog();
        ToastUtil.show(getContext(), msg);
    }

}
