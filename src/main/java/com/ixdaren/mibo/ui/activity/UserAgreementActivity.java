/*
 * Displays the service terms. initView shows a loading dialog, sets the toolbar title, hides the
 * toolbar's right button and asks the presenter for the agreement text. The presenter answers
 * through showAgreement, which renders the text as HTML, or showError, which shows its message as
 * a toast; both dismiss the dialog first. The presenter is attached right after injection and
 * detached in onDestroy.
 */
package com.ixdaren.mibo.ui.activity;

import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.base.BaseActivity;
import com.ixdaren.mibo.dialog.LoadingDialog;
import com.ixdaren.mibo.mvp.presenter.UserAgreementPresenter;
import com.ixdaren.mibo.mvp.view.UserAgreementMvpView;
import com.ixdaren.mibo.util.ToastUtil;

import javax.inject.Inject;

public class UserAgreementActivity extends BaseActivity implements UserAgreementMvpView {
    @Inject
    UserAgreementPresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title_txt)
    TextView toolbarTitleTxt;
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @BindView(R.id.toolbar_right)
    FrameLayout mRightBtn;
    @BindView(R.id.tv_content)
    TextView tvContent;

    private LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    protected void initInjector() {
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    protected void initView() {

        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();

        initToolbar(toolbar);
        toolbarTitleTxt.setText("米播服务条款");

        mRightBtn.setVisibility(View.GONE);

        presenter.loadAgreement();
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void showError(int code, String msg) {
        loadingDialog.dismissDialog();
        ToastUtil.show(this, msg);
    }

    @Override
    public void showAgreement(String content) {
        loadingDialog.dismissDialog();
        // Null or empty content leaves the text view as it was laid out, with the dialog already
        // dismissed.
        if (!TextUtils.isEmpty(content)) {
            // The content is parsed as HTML, so tags such as paragraphs and bold become styled
            // text instead of being shown literally.
            tvContent.setText(Html.fromHtml(content));
        }
    }

    @Override
    protected boolean useBaseStatusBar() {
        return false;
    }
}
