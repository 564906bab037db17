/*
 * Runs the registration flow as a series of fragments swapped in one container. initView shows the
 * verification code request fragment without a back stack entry. showInputVericodeFragment and
 * showFinishRegFragment each replace the container and push a back stack entry, so Back returns to
 * the step shown before. On API 21 and up the content is laid out behind the status bar, and the
 * root view is padded by the bar's height. The injected presenter is attached in initInjector and
 * detached in onDestroy, and its errors are shown as toasts.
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
import com.ixdaren.mibo.mvp.presenter.RegisterPresenter;
import com.ixdaren.mibo.mvp.view.RegisterMvpView;
import com.ixdaren.mibo.ui.fragment.FinishRegFragment;
import com.ixdaren.mibo.ui.fragment.InputVericodeFragment;
import com.ixdaren.mibo.ui.fragment.RegGetVeriCodeFragment;
import com.ixdaren.mibo.util.DisplayUtil;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.ToastUtil;

import javax.inject.Inject;

public class RegisterActivity extends BaseActivity implements RegisterMvpView {
	@BindView(R.id.toolbar_title_txt)
	TextView toolbarTitleTxt;
	@BindView(R.id.toolbar_right_text)
	TextView toolbarRightText;
	@BindView(R.id.toolbar_right)
	FrameLayout mRightBtn;
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.li_register)
	LinearLayout liRegister;
	/**
	 * Set only in initView; the later steps update neither this field nor currentTag.
	 */
	private Fragment currentFragment;

	@Inject
	RegisterPresenter presenter;

	private String currentTag;
	FragmentManager fragmentManager;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_register;
	}

	@Override
	protected void initInjector() {
		getActivityComponent().inject(this);
		presenter.attachView(this);
	}

	@Override
	protected void initView() {
		setStatusBarTransparent();
		setSupportActionBar(toolbar);
		toolbarTitleTxt.setText("注册");
		mRightBtn.setVisibility(View.GONE);
		toolbarTitleTxt.setVisibility(View.GONE);

		// The first step is committed without addToBackStack, so Back on it does not pop to an
		// empty container.
		currentTag = "tag_reg_get_vericode_frm";
		currentFragment = new RegGetVeriCodeFragment();
		fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.replace(R.id.contanier_register, currentFragment,
				currentTag);
		transaction.commit();
	}

	@Override
	protected void initListener() {

	}

	private void setStatusBarTransparent() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			View decorView = getWindow().getDecorView();
			Logger.log("getHeight():" + DisplayUtil.getStatusBarHeight(this));
			// Top padding equals the status bar height, which keeps content below the bar once the
			// layout flags below let the layout extend beneath it.
			liRegister.setPadding(0, DisplayUtil.getStatusBarHeight(this), 0, 0);
			int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
			decorView.setSystemUiVisibility(option);
		}
	}

	public void showInputVericodeFragment() {
		// Reuses a fragment already registered under this tag, such as one still held on the back
		// stack, and creates a new one only when none is found.
		Fragment frag = fragmentManager.findFragmentByTag("tag_input_vericode_frm");
		if (frag == null) {
			frag = new InputVericodeFragment();
		}
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.replace(R.id.contanier_register, frag,
				"tag_input_vericode_frm");
		// The back stack entry is named like the tag, and popping it brings back the previous
		// step.
		transaction.addToBackStack("tag_input_vericode_frm");
		transaction.commit();
	}

	public void showFinishRegFragment() {

		// Same reuse-by-tag steps as showInputVericodeFragment, with the finishing step's tag.
		Fragment frag = fragmentManager.findFragmentByTag("tag_finish_reg_frm");
		if (frag == null) {
			frag = new FinishRegFragment();
		}
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.replace(R.id.contanier_register, frag,
				"tag_finish_reg_frm");
		transaction.addToBackStack("tag_finish_reg_frm");
		transaction.commit();
	}

	@Override
	protected boolean useBaseStatusBar() {
		return false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		presenter.detachView();
	}

	@Override
	public void showError(int code, String error) {
		ToastUtil.show(this, error);
	}

}
