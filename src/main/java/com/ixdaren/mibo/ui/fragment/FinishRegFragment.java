/*
 * Final step of registration: the user sets a password for the phone number saved earlier under
 * key_phone_num. A tap on the finish button checks the password and calls the presenter, which
 * reports back through showRegisterResult or showError. On success the returned user is saved with
 * the typed password attached. The home screen then opens with is_register set, a LoginEvent is
 * posted, the IM helper logs in with the returned credentials, and the hosting activity finishes.
 */
package com.ixdaren.mibo.ui.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.app.HejuApplication;
import com.ixdaren.mibo.base.BaseFragment;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.dialog.LoadingDialog;
import com.ixdaren.mibo.event.LoginEvent;
import com.ixdaren.mibo.mvp.presenter.FinishRegPresenter;
import com.ixdaren.mibo.mvp.view.FinishRegMvpView;
import com.ixdaren.mibo.rxbus.RxBus;
import com.ixdaren.mibo.ui.activity.HomeActivity;
import com.ixdaren.mibo.ui.activity.UserAgreementActivity;
import com.ixdaren.mibo.util.PreferencesUtil;
import com.ixdaren.mibo.util.RegexUtils;
import com.ixdaren.mibo.util.ToastUtil;
import com.ixdaren.mibo.widget.ClearEditText;

import javax.inject.Inject;

//完成注册界面
public class FinishRegFragment extends BaseFragment implements FinishRegMvpView{
    @Inject
    FinishRegPresenter presenter;
    //输入密码
    @BindView(R.id.et_reg_password)
    ClearEditText etPassword;
    /**
     * Created directly in initView, unlike the injected presenter.
     */
    private LoadingDialog loadingDialog;
    private String phoneNum;
    /**
     * Password taken at click time; showRegisterResult attaches it to the returned user before
     * saving.
     */
    String password;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_finish_reg;
    }

    @Override
    protected void initView() {
        getFragmentComponent().inject(this);
        presenter.attachView(this);
        etPassword.setFocusable(true);
        etPassword.setFocusableInTouchMode(true);
        // Focus goes to the password box so it is ready for input when the screen opens.
        etPassword.requestFocus();
        //读取已保存的手机号
        phoneNum = PreferencesUtil.getInstance().getString("key_phone_num");
        loadingDialog = new LoadingDialog(getContext());
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.bt_finish_reg, R.id.tv_reg_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_finish_reg:
                // The dialog is shown before validation, so each failing branch dismisses it
                // itself; on the request branch, showRegisterResult or showError dismisses it.
                loadingDialog.show();
                password = etPassword.getText().toString().trim();
                // The length check uses the untrimmed text, while the regex gets the trimmed
                // value. For example, "  abc  " passes this check with length 7, and "abc" is what
                // reaches isValidPassword.
                if(etPassword.length() < 6){
                    ToastUtil.show(getContext(), "请设置6-16位长度的密码");
                    loadingDialog.dismissDialog();
                }else if (RegexUtils.isValidPassword(password)){
                    presenter.finishRegister(1, phoneNum, password);
                }else {
                    loadingDialog.dismissDialog();
                    ToastUtil.show(getContext(), "密码必须为6-16位的数字与字母的组合");
                }
                break;
            case R.id.tv_reg_agreement://注册协议
                startActivity(new Intent(getContext(), UserAgreementActivity.class));
                break;
        }
    }

    @Override
    public void showRegisterResult(UserBean result) {
        loadingDialog.dismissDialog();
        result.setPassword(password);
        PreferencesUtil.getInstance().saveUser(result);
        Intent intent = new Intent(getContext(), HomeActivity.class);
        intent.putExtra("is_register", true);
        startActivity(intent);
        RxBus.getInstance().post(new LoginEvent(1));
        // IM login uses the IM id and IM password from the result, not the phone number or the
        // typed password.
        HejuApplication.getInstance().getImHelper().login(result.getIm_id(),result.getIm_pwd());
        getActivity().finish();
    }

    @Override
    public void showError(int code, String msg) {
        loadingDialog.dismissDialog();
        ToastUtil.show(getContext(), msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }
}
