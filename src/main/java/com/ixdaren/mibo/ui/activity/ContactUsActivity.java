/*
 * Shows a contact-information page fetched through the injected presenter. The base activity is
 * expected to call getLayoutId, initInjector and then initView. initView opens a loading dialog
 * and asks the presenter to load. The presenter answers through showContactInfo or showError, and
 * both of them close the dialog. The presenter holds this view from initInjector until onDestroy
 * detaches it.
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
import com.ixdaren.mibo.mvp.presenter.ContactUsPresenter;
import com.ixdaren.mibo.mvp.view.ContactUsMvpView;
import com.ixdaren.mibo.util.ToastUtil;

import javax.inject.Inject;

public class ContactUsActivity extends BaseActivity implements ContactUsMvpView{

    @Inject
    ContactUsPresenter presenter;

    @BindView(R.id.tv_contact_us)
    TextView tvContactUs;
    @BindView(R.id.toolbar_title_txt)
    TextView toolbarTitleTxt;
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @BindView(R.id.toolbar_right)
    FrameLayout mRightBtn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    @Override
    protected void initInjector() {
        getActivityComponent().inject(this);
        // attachView has to follow inject, because presenter stays null until the component fills
        // it.
        presenter.attachView(this);
    }

    @Override
    protected void initView() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        initToolbar(toolbar);
        toolbarTitleTxt.setText("");
        mRightBtn.setVisibility(View.GONE);

        // Called last so the dialog and toolbar already exist when a result arrives, since both
        // callbacks use the dialog.
        presenter.loadContactUs();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showContactInfo(String info) {
        loadingDialog.dismissDialog();
        // An empty or null answer leaves the text as laid out, though the dialog above is still
        // closed.
        if (!TextUtils.isEmpty(info)) {
            // Parsed as HTML so markup in the text is shown styled rather than as raw tags.
            tvContactUs.setText(Html.fromHtml(info));
        }
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        loadingDialog.dismissDialog();
        ToastUtil.show(this, errorMsg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
