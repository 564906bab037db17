/*
 * First registration step. It reads a phone number, saves it in preferences and asks the presenter
 * for a verification code with a fixed second argument of 1, showing a loading dialog meanwhile.
 * The presenter answers through showRegVeriCode, which dismisses the dialog and asks the host
 * RegisterActivity to show the code-input step. Or it answers through showError, which dismisses
 * the dialog and toasts the message. The presenter is attached in initView after injection and
 * detached in onDestroy.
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
import com.ixdaren.mibo.mvp.presenter.RegVeriCodePresenter;
import com.ixdaren.mibo.mvp.view.RegVeriCodeMvpView;
import com.ixdaren.mibo.ui.activity.RegisterActivity;
import com.ixdaren.mibo.util.PreferencesUtil;
import com.ixdaren.mibo.util.ToastUtil;
import com.ixdaren.mibo.widget.ClearEditText;

import javax.inject.Inject;

public class RegGetVeriCodeFragment extends BaseFragment implements RegVeriCodeMvpView {

    @BindView(R.id.phone_number)
    ClearEditText phoneNumber;

    @Inject
    RegVeriCodePresenter presenter;

    private LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_get_vericode;
    }

    @Override
    protected void initView() {
        getFragmentComponent().inject(this);
        presenter.attachView(this);
        loadingDialog = new LoadingDialog(getContext());
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.bt_get_vericode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_get_vericode:
                loadingDialog.show();
                // The trimmed number is saved under key_phone_num before the request, so it is
                // stored whether or not the request succeeds.
                String mPhoneNumber = phoneNumber.getText().toString().trim();
                PreferencesUtil.getInstance().putString("key_phone_num",mPhoneNumber);
                requestVeriCode(mPhoneNumber);
                break;
            default:
                break;
        }
    }

    /**
     * 整合参数发送请求
     */
    private void requestVeriCode(String phoneNumber) {
        presenter.requestVeriCode(phoneNumber, 1);
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showError(int code, String error) {
        // Both callbacks dismiss the dialog that onClick opened, so it closes on either outcome.
        loadingDialog.dismissDialog();
        ToastUtil.show(getContext(), error);
    }

    @Override
    public void showRegVeriCode(VeriCodeBean veriCodeBean) {
        loadingDialog.dismissDialog();
        goToNextStep();
    }


    public void goToNextStep() {
        FragmentActivity activity = getActivity();
        // The step is skipped when getActivity() returns null. Any non-null host must be a RegisterActivity,
        // or the cast throws ClassCastException.
        if (activity != null) {
            ((RegisterActivity) activity).showInputVericodeFragment();
        }
    }
}
