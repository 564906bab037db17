/*
 * ButterKnife binding for PhoneLoginActivity. The constructor finds each annotated view in the
 * given root, stores it in the activity's fields, and wires the login, forgot-password and
 * register views to the activity's single onClick through debouncing listeners. unbind reverses
 * this by nulling the fields, removing the listeners and dropping the target, and may be called
 * once.
 */
package com.ixdaren.mibo.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.widget.ClearEditText;

public class PhoneLoginActivity_ViewBinding<T extends PhoneLoginActivity> implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View loginButton;

  private View forgotPasswordView;

  private View registerView;

  public PhoneLoginActivity_ViewBinding(final T target, View view) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.toolbarTitleTxt = Utils.findRequiredViewAsType(view, R.id.toolbar_title_txt, "field 'toolbarTitleTxt'", TextView.class);
    target.toolbarRightText = Utils.findRequiredViewAsType(view, R.id.toolbar_right_text, "field 'toolbarRightText'", TextView.class);
    target.mRightBtn = Utils.findRequiredViewAsType(view, R.id.toolbar_right, "field 'mRightBtn'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.phoneNumber = Utils.findRequiredViewAsType(view, R.id.phone_number, "field 'phoneNumber'", ClearEditText.class);
    target.phonePassword = Utils.findRequiredViewAsType(view, R.id.phone_password, "field 'phonePassword'", ClearEditText.class);
    target.imgBgPhoneLogin = Utils.findRequiredViewAsType(view, R.id.img_bg_phone_login, "field 'imgBgPhoneLogin'", SimpleDraweeView.class);
    target.liPhoneLogin = Utils.findRequiredViewAsType(view, R.id.li_phone_login, "field 'liPhoneLogin'", LinearLayout.class);
    View loginClickView;
    // All three click views forward to the same onClick, which tells them apart by view id.
    loginClickView = Utils.findRequiredView(view, R.id.phone_login, "method 'onClick'");
    loginButton = loginClickView;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has finished on
    // the main thread, so a fast double tap sends one login request.
    loginClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View forgotPasswordClickView;
    forgotPasswordClickView = Utils.findRequiredView(view, R.id.tv_forgot_password, "method 'onClick'");
    forgotPasswordView = forgotPasswordClickView;
    forgotPasswordClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View registerClickView;
    registerClickView = Utils.findRequiredView(view, R.id.tv_reg, "method 'onClick'");
    registerView = registerClickView;
    registerClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitleTxt = null;
    target.toolbarRightText = null;
    target.mRightBtn = null;
    target.toolbar = null;
    target.phoneNumber = null;
    target.phonePassword = null;
    target.imgBgPhoneLogin = null;
    target.liPhoneLogin = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener objects.
    loginButton.setOnClickListener(null);
    loginButton = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
    registerView.setOnClickListener(null);
    registerView = null;

    this.target = null;
  }
}
