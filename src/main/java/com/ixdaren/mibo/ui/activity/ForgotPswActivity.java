/*
 * Hosts a three-step password-recovery flow, with each step as a fragment swapped into one
 * container. initInjector must run before anything uses presenter, because the injector assigns it
 * there and attachView is called on it right after. initView installs the first step without a
 * back-stack entry. The two public show methods replace the container content and push a
 * back-stack entry, so Back returns to the previous step. Errors reported through the MVP view
 * interface are shown as a toast.
 */
package com.ixdaren.mibo.ui.activity;

import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.base.BaseActivity;
import com.ixdaren.mibo.mvp.presenter.ForgotPswPresenter;
import com.ixdaren.mibo.mvp.view.ForgotPswMvpView;
import com.ixdaren.mibo.ui.fragment.ForgotPswFinishFrm;
import com.ixdaren.mibo.ui.fragment.ForgotPswGetVeriCodeFrm;
import com.ixdaren.mibo.ui.fragment.ForgotPswInputVeriCodeFrm;
import com.ixdaren.mibo.util.DisplayUtil;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.ToastUtil;

public class ForgotPswActivity extends BaseActivity implements ForgotPswMvpView {

    @BindView(R.id.toolbar_title_txt)
    TextView toolbarTitleTxt;
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @BindView(R.id.toolbar_right)
    FrameLayout mRightBtn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.li_forgot_psw)
    LinearLayout liForgotPsw;
    /**
     * Not a bound view: ForgotPswActivity_MembersInjector assigns it. It stays null until
     * initInjector runs the injection.
     */
    ForgotPswPresenter presenter;

    /**
     * Set only by initView for the first step, together with its tag. The later step methods do
     * not update these two fields.
     */
    private Fragment currentFragment;
    FragmentManager fragmentManager;
    private String currentFragmentTag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgot_psw;
    }

    @Override
    protected void initInjector() {
        // Injection has to come first, because presenter is null until the injector assigns it and
        // attachView is called on it.
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    protected void initView() {
        setupStatusBar();
        setSupportActionBar(toolbar);
        toolbarTitleTxt.setText("找回密码");
        mRightBtn.setVisibility(View.GONE);
        // The title text is set but then hidden, along with the right-hand button, so the toolbar
        // shows neither.
        toolbarTitleTxt.setVisibility(View.GONE);

        // The first step is committed with replace and no addToBackStack. Back from this step
        // therefore leaves the activity instead of popping to an empty container.
        currentFragmentTag = "tag_find_psw_get_vericode_frm";
        currentFragment = new ForgotPswGetVeriCodeFrm();
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.contanier_register, currentFragment, currentFragmentTag);
        transaction.commit();
    }

    private void setupStatusBar() {
        // Below API 21 nothing here runs, and the content keeps its normal position below the
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            Logger.d("getHeight():" + DisplayUtil.getStatusBarHeight(this));
            // content is laid out under the status bar, so push it down by the bar's height
            liForgotPsw.setPadding(0, DisplayUtil.getStatusBarHeight(this), 0, 0);
            // LAYOUT_FULLSCREEN lets content draw behind the status bar, and LAYOUT_STABLE keeps
            // the layout insets steady as system bars change. The top padding set above keeps the
            // content clear of the bar.
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    public void showInputVeriCodeFragment() {
        // Reuses a fragment already registered under this tag, otherwise creates one. The same tag
        // is passed to replace, so a later call finds this instance.
        Fragment fragment = fragmentManager.findFragmentByTag("tag_find_psw_input_vericode_frm");
        if (null == fragment) {
            fragment = new ForgotPswInputVeriCodeFrm();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.contanier_register, fragment, "tag_find_psw_input_vericode_frm");
        // The back-stack entry lets Back undo this replace and show the previous step again.
        transaction.addToBackStack("tag_find_psw_input_vericode_frm");
        transaction.commit();
    }

    public void showFinishFragment() {
        // Same lookup-or-create pattern as the input step, keyed by the finish tag.
        Fragment fragment = fragmentManager.findFragmentByTag("tag_finish_find_psw_frm");
        if (null == fragment) {
            fragment = new ForgotPswFinishFrm();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.contanier_register, fragment, "tag_finish_find_psw_frm");
        transaction.addToBackStack("tag_finish_find_psw_frm");
        transaction.commit();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected boolean useBaseStatusBar() {
        // Returns false; setupStatusBar handles the status bar in this activity on API 21 and
        // above.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching releases the presenter's link to this view once the activity is gone.
        presenter.detachView();
    }

    @Override
    public void showError(int code, String message) {
        // Only the message reaches the user; code is ignored.
        ToastUtil.show(this, message);
    }

}
