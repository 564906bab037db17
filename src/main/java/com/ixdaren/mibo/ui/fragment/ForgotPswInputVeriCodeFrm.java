/*
 * Second step of password recovery. It shows where the code was sent, runs a resend countdown on
 * the verify button and checks a typed four-character code through
 * ForgotPswInputVeriCodePresenter. A passed check comes back as clearInput, which moves the host
 * ForgotPswActivity on to the new-password step. A resend reply only closes the loading dialog.
 * The countdown's finished flag decides whether a resend tap does anything. The phone number comes
 * from preferences written by the previous step.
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
import com.ixdaren.mibo.mvp.presenter.ForgotPswInputVeriCodePresenter;
import com.ixdaren.mibo.mvp.view.ForgotPswInputVericodeMvpView;
import com.ixdaren.mibo.ui.activity.ForgotPswActivity;
import com.ixdaren.mibo.util.PreferencesUtil;
import com.ixdaren.mibo.util.ToastUtil;
import com.ixdaren.mibo.widget.ClearEditText;
import com.ixdaren.mibo.widget.CountTimerView;

import javax.inject.Inject;

public class ForgotPswInputVeriCodeFrm extends BaseFragment implements ForgotPswInputVericodeMvpView {

    @BindView(R.id.et_vericode_number)
    ClearEditText etVericode;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.bt_verify)
    TextView btVerify;
    @Inject
    ForgotPswInputVeriCodePresenter presenter;
    private CountTimerView countTimerView;
    private LoadingDialog loadingDialog;
    private String phoneNum;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forgot_psw_input_vericode;
    }

    @Override
    protected void initView() {
        getFragmentComponent().inject(this);
        presenter.attachView(this);
        etVericode.setFocusable(true);
        etVericode.setFocusableInTouchMode(true);
        etVericode.requestFocus();
        // Read once here, and reused for both the check and the resend requests.
        phoneNum = PreferencesUtil.getInstance().getString("key_phone_num");
        // %1$s is replaced by the stored number. If nothing was saved under the key, String.format
        // prints the word null.
        tvPhoneNum.setText(String.format("验证码已发送至%1$s手机号码上", phoneNum));
        // The countdown starts at once, because the previous step has just sent a code.
        countTimerView = new CountTimerView(btVerify);
        resetCountTimer(countTimerView);
        loadingDialog = new LoadingDialog(getContext());
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.bt_verify, R.id.btn_check})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_check:
                loadingDialog.show();
                String veriCode = etVericode.getText().toString().trim();
                // Only the length is checked. For example, "1234" is sent, while "123" or "12345"
                // gets a toast, the dialog closes and no request is made.
                if (veriCode.length() == 4) {
                    presenter.checkVeriCode(2, phoneNum, veriCode);
                } else {
                    loadingDialog.dismissDialog();
                    ToastUtil.show(getContext(), "请输入正确的验证码");
                }
                break;
            case R.id.bt_verify:
                // Resend is ignored while the countdown runs.
                if (countTimerView.isFinished()) {
                    loadingDialog.show();
                    // Restarting the timer before the request marks it unfinished, so further taps
                    // are ignored until the countdown runs out again.
                    resetCountTimer(countTimerView);
                    presenter.requestVeriCode(phoneNum, 2);
                }
                break;
            default:
        }
    }

    @Override
    public void clearInput() {
        loadingDialog.dismissDialog();
        navigateToNextStep();
    }

    @Override
    public void showVeriCode(VeriCodeBean veriCodeBean) {
        loadingDialog.dismissDialog();
    }

    private void navigateToNextStep() {
        // A null activity means the fragment is detached and the step change is skipped. The cast
        // requires the host to be ForgotPswActivity.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ((ForgotPswActivity) activity).showFinishFragment();
        }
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

    /**
     * The finished flag is set false after start, so the bt_verify branch treats the timer as
     * running from this call on.
     */
    public void resetCountTimer(CountTimerView countTimerView) {
        countTimerView.start();
        countTimerView.setFinished(false);
    }

}
