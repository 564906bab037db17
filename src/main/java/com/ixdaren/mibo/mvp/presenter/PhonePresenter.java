/*
 * Logs in with a phone number and password: the input is checked locally first, and only input
 * that passes is sent to DataManager.login. Local and server failures both reach the view through
 * showError, local ones with the negative codes -11 or -12, while the user data from a successful
 * login goes to showPhoneBindResult.
 */
package com.ixdaren.mibo.mvp.presenter;

import android.text.TextUtils;

import com.ixdaren.mibo.base.BasePresenter;
import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.mvp.view.PhoneMvpView;
import com.ixdaren.mibo.retrofit.DataManager;
import com.ixdaren.mibo.retrofit.SimpleSubscriber;
import com.ixdaren.mibo.util.RegexUtils;

public class PhonePresenter extends BasePresenter<PhoneMvpView> {
    private DataManager dataManager;

    public PhonePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void loginByPhone(String phone,String password){
        // Parsed to the int 1 for the platform argument of login.
        final String common_platform = "1";
        if (checkPhoneAndPassword(phone,password)){
            dataManager.login(new SimpleSubscriber<StateDescribeBean<UserBean>>() {
                @Override
                public void onSuccess(StateDescribeBean<UserBean> userBeanStateDescribeBean) {
                    if (isViewAttached()){
                        getView().showPhoneBindResult(userBeanStateDescribeBean.getData());
                    }
                }

                @Override
                public void onFailure(int state, String describe) {
                    if (isViewAttached()){
                        getView().showError(state,describe);
                    }
                }
            }, Integer.parseInt(common_platform),phone,password,"","","");
        }
    }

    /**
     * Checks run in order and stop at the first failure, so the view gets at most one error: a
     * 10-character phone fails the length check with -11 before the regex runs, and a valid phone
     * with password "abc12" fails with -12.
     */
    private boolean checkPhoneAndPassword(String phone,String password){
        if (TextUtils.isEmpty(phone) || phone.length() < 11){
            if (isViewAttached()){
                getView().showError(-11,"请输入正确的手机号码");
            }
            return false;
        }

        if (!RegexUtils.isMobileNumber(phone)){
            if (isViewAttached()){
                getView().showError(-11,"请输入合法的手机号码");
            }
            return false;
        }

        if (TextUtils.isEmpty(password)){
            if (isViewAttached()){
                getView().showError(-11,"请输入密码");
            }
            return false;
        }

        if (password.length()<6){
            if (isViewAttached()){
                getView().showError(-12,"密码长度不得少于6位");
            }
            return false;
        }

        return true;
    }
}
