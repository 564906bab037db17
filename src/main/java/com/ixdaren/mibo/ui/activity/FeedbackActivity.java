/*
 * Collects a feedback text, an optional contact and a three-level rating, then sends them through
 * the presenter. The radio group sets rating; a submit tap checks the text length and rating,
 * shows the loading dialog and calls sendFeedback, and onFeedbackSubmitted or showError closes it.
 * The presenter is attached in initInjector and detached in onDestroy.
 */
package com.ixdaren.mibo.ui.activity;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.base.BaseActivity;
import com.ixdaren.mibo.dialog.LoadingDialog;
import com.ixdaren.mibo.mvp.presenter.FeedbackPresenter;
import com.ixdaren.mibo.mvp.view.FeedbackMvpView;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.PreferencesUtil;
import com.ixdaren.mibo.util.ToastUtil;

import javax.inject.Inject;

public class FeedbackActivity extends BaseActivity implements FeedbackMvpView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title_txt)
    TextView toolbarTitleTxt;
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @BindView(R.id.toolbar_right)
    FrameLayout mRightBtn;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rg_evaluate)
    RadioGroup rgEvaluate;
    @BindView(R.id.rb_excellent)
    RadioButton rbExcellent;
    @BindView(R.id.rl_title_content)
    RelativeLayout rlContent;
    /**
     * Empty until a radio button is picked, and submit refuses while it stays empty; the listener
     * sets it to "1", "2" or "3".
     */
    String rating = "";
    @Inject
    FeedbackPresenter presenter;
    private LoadingDialog loadingDialog;
    @BindView(R.id.et_contact)
    EditText etContact;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initInjector() {
        getActivityComponent().inject(this);
        // Injection must come before attachView, since presenter is null until the component fills
        // it.
        presenter.attachView(this);
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        toolbarTitleTxt.setText("意见反馈");
        mRightBtn.setVisibility(View.GONE);
        // Created here but shown only when a submission passes the checks.
        loadingDialog = new LoadingDialog(this);

    }

    @Override
    protected void initListener() {

        rgEvaluate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // There is no default branch, so an id other than the three buttons leaves rating
                // as it was.
                switch (checkedId) {
                    case R.id.rb_excellent:
                        rating = "1";
                        break;
                    case R.id.rb_medium:
                        rating = "2";
                        break;
                    case R.id.rb_bad:
                        rating = "3";
                        break;
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void showError(int errorCode, String msg) {
        loadingDialog.dismissDialog();
        ToastUtil.show(this, msg);
    }

    @Override
    public void onFeedbackSubmitted(boolean bool) {
        loadingDialog.dismissDialog();
        // On false the dialog closes but the screen stays open with no message.
        if (bool) {
            ToastUtil.show(this, "您的意见是我们改进的动力，感谢支持！");
            this.finish();

        }
    }

    @OnClick({R.id.rl_title_content, R.id.btn_submit_feedback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_title_content:
                Logger.logWithTag("debug", "调起软键盘");
                // Tapping the area around the text field makes it focusable and moves focus into
                // it.
                etContent.setFocusable(true);
                etContent.setFocusableInTouchMode(true);
                etContent.requestFocus();

                break;
            case R.id.btn_submit_feedback:
                String contact = etContact.getText().toString().trim();
                String content = etContent.getText().toString().trim();
                // Length is counted after trimming, so 5 characters pass while 4, or text that is
                // only spaces, are rejected.
                if (content.length()<5){
                    ToastUtil.show(this,"请输入多于5个字符的建议");
                    return;
                }

                if (TextUtils.isEmpty(rating)) {
                    ToastUtil.show(this, "请选择满意度");
                    return;
                }
                loadingDialog.show();

                // The contact is folded into the text inside a bracketed suffix, so the presenter
                // gets one string; an empty contact still adds the suffix.
                presenter.sendFeedback(PreferencesUtil.getInstance().getUser().getId(), rating, content + "（联系方式：" + contact + ")");
                break;
        }
    }
}
