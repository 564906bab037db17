/*
 * Binds LoginActivity to a layout root: the cat image and the phone-login text are stored in the
 * activity's fields. The phone, WeChat, Weibo, agreement and QQ views all route clicks to
 * target.onClick, which switches on the view id. References to the five clickable views are kept
 * so that unbind can clear their listeners.
 */
package com.ixdaren.mibo.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.base.BaseLoginActivity_ViewBinding;

public class LoginActivity_ViewBinding<T extends LoginActivity> extends BaseLoginActivity_ViewBinding<T> {
  private View phoneLoginView;
  private View wechatLoginView;
  private View weiboLoginView;
  private View agreementView;
  private View qqLoginView;

  public LoginActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // The findRequired lookups throw if the id is missing from the layout, naming the field or
    // method in the message, so a layout lacking any of these views fails at bind time.
    target.mCatView = Utils.findRequiredViewAsType(source, R.id.login_cat, "field 'mCatView'", ImageView.class);
    View view;
    // tv_phone_login is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_phone_login, "field 'tvPhoneLogin' and method 'onClick'");
    target.tvPhoneLogin = Utils.castView(view, R.id.tv_phone_login, "field 'tvPhoneLogin'", TextView.class);
    phoneLoginView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's posted
    // reset, so a double tap does not start two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_wechat_layout, "method 'onClick'");
    wechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_weibo_layout, "method 'onClick'");
    weiboLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_agreement, "method 'onClick'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_qq_layout, "method 'onClick'");
    qqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before super.unbind, so the nulling below has it whatever the base
    // unbind does to the field.
    T target = this.target;
    super.unbind();

    target.mCatView = null;
    target.tvPhoneLogin = null;

    // Removing the listeners stops later clicks from reaching an unbound activity, and nulling the
    // references releases the views.
    phoneLoginView.setOnClickListener(null);
    phoneLoginView = null;
    wechatLoginView.setOnClickListener(null);
    wechatLoginView = null;
    weiboLoginView.setOnClickListener(null);
    weiboLoginView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    qqLoginView.setOnClickListener(null);
    qqLoginView = null;
  }
}
