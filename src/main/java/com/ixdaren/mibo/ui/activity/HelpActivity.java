/*
 * A screen marked deprecated that shows a LuckyPanView and a start button, and holds a presenter
 * that it only attaches and detaches. The first press on the button starts a spin; a later press
 * while it is spinning begins the slowdown; presses during the slowdown do nothing. Errors from
 * the presenter are ignored.
 */
package com.ixdaren.mibo.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.base.BaseActivity;
import com.ixdaren.mibo.mvp.presenter.HelpPresenter;
import com.ixdaren.mibo.mvp.view.HelpMvpView;
import com.ixdaren.mibo.widget.LuckyPanView;

/**
 * 废弃界面
 */
@Deprecated
public class HelpActivity extends BaseActivity implements HelpMvpView {

    @BindView(R.id.toolbar_title_txt)
    TextView toolbarTitleTxt;
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @BindView(R.id.toolbar_right)
    FrameLayout mRightBtn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.luckyPanView)
    LuckyPanView mLuckyPanView;
    @BindView(R.id.id_start_btn)
    ImageView mStartBtn;

    /**
     * Assigned by HelpActivity_MembersInjector during initInjector, not bound to a view.
     */
    HelpPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected void initInjector() {
        getActivityComponent().inject(this);
        // attachView needs presenter, which the inject call just assigned.
        presenter.attachView(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        mStartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!mLuckyPanView.isSpinning()) {
                    mLuckyPanView.startSpin(7);
                } else {
                    // The isDecelerating check stops repeated presses from calling
                    // beginDeceleration again while the slowdown is already running.
                    if (!mLuckyPanView.isDecelerating()) {
                        mLuckyPanView.beginDeceleration();
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    /**
     * Errors are discarded and nothing is shown to the user.
     */
    @Override
    public void showError(int code, String message) {

    }

}
