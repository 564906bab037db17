/*
 * Handles the code-entry step of registration. It shows the phone number saved under
 * "key_phone_num", starts a resend countdown on the verify button, and passes input to an injected
 * presenter. The presenter calls back through showError, clearInput and showVeriCode, and each of
 * these dismisses the loading dialog first. clearInput moves the host activity on to the finishing
 * registration fragment. The presenter is attached in initData and detached in onDestroy.
 */
package com.ixdaren.mibo.ui.fragment;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.base.BaseFragment;
import com.ixdaren.mibo.bean.VeriCodeBean;
import com.ixdaren.mibo.dialog.LoadingDialog;
import com.ixdaren.mibo.mvp.presenter.InputVeriCodePresenter;
import com.ixdaren.mibo.mvp.view.InputVericodeMvpView;
import com.ixdaren.mibo.ui.activity.RegisterActivity;
import com.ixdaren.mibo.util.PreferencesUtil;
import com.ixdaren.mibo.util.ToastUtil;
import com.ixdaren.mibo.widget.ClearEditText;
import com.ixdaren.mibo.widget.CountTimerView;

import javax.inject.Inject;

public class InputVericodeFragment extends BaseFragment implements InputVericodeMvpView {
    @BindView(R.id.et_vericode_number)
    ClearEditText etVericode;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.bt_verify)
    TextView btVerify;
    private String phoneNum;
    private CountTimerView countTimer;
    private LoadingDialog loadingDialog;

    @Inject
    InputVeriCodePresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_input_vericode;
    }

    @Override
    protected void initData() {
        // Injection has to run before attachView, because presenter stays null until the component
        // fills it.
        getFragmentComponent().inject(this);
        presenter.attachView(this);
        etVericode.setFocusable(true);
        etVericode.setFocusableInTouchMode(true);
        etVericode.requestFocus();
        phoneNum = PreferencesUtil.getInstance().getString("key_phone_num");
        tvPhoneNum.setText(String.format("验证码已发送至%1$s手机号码上", phoneNum));

        // 开始计时
        countTimer = new CountTimerView(btVerify);
        // The countdown starts as soon as the screen is set up, so a resend click does nothing
        // until it finishes.
        startCountdown(countTimer);

        loadingDialog = new LoadingDialog(getContext());

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.bt_verify, R.id.btn_check})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_verify:
                // A resend happens only once the countdown reports finished; clicks during the
                // countdown fall through to break.
                if (countTimer.isFinished()) {
                    loadingDialog.show();
                    btVerify.setClickable(true);
                    startCountdown(countTimer);
                    // 需要网络请求，再次获取验证码
                    presenter.requestVeriCode(phoneNum, 1);
                }
                break;
            case R.id.btn_check:
                // The code is trimmed first, so " 1234 " passes as four characters, while "123"
                // shows a toast instead of a request.
                String veriCode = etVericode.getText().toString().trim();
                if (veriCode.length() == 4) {
                    presenter.verifyCode(1, phoneNum, veriCode);
                } else {
                   ToastUtil.show(getContext(),"请输入正确的验证码");
                }
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching drops the presenter's link to this fragment once the fragment is destroyed.
        presenter.detachView();
    }

    @Override
    public void showError(int what, String msg) {
        loadingDialog.dismissDialog();

        ToastUtil.show(getContext(),msg);
    }

    @Override
    public void clearInput() {
        loadingDialog.dismissDialog();
        goToRegister();
    }

    @Override
    public void showVeriCode(VeriCodeBean bean) {
        loadingDialog.dismissDialog();
    }

    private void goToRegister() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The cast assumes the host is RegisterActivity; a null activity, as after detach,
            // skips the step.
            RegisterActivity registerActivity = (RegisterActivity) activity;
            registerActivity.showFinishRegFragment();
        }
    }

    /**
     * 开始倒计时
     *
     * @param countTimer 倒计时实例
     */
    public void startCountdown(CountTimerView countTimer) {
        // The finished flag is cleared right after start, and the bt_verify branch checks this
        // flag.
        countTimer.start();
        countTimer.setFinished(false);
    }

}
