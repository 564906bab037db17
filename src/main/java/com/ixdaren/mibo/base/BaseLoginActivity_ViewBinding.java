/*
 * Copies views from an inflated layout into the fields of a BaseLoginActivity and later clears
 * them. The constructor looks up each of the fourteen ids in source, checks its type and stores it
 * on target. unbind sets all fourteen fields and the stored target to null. Binding has to come
 * before the activity's initView reads these fields, and unbind works only once.
 */
package com.ixdaren.mibo.base;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.widget.FlipImageView;

public class BaseLoginActivity_ViewBinding<T extends BaseLoginActivity> implements Unbinder {
  protected T target;

  public BaseLoginActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name goes into that error message.
    target.FlipImageView1 = Utils.findRequiredViewAsType(source, R.id.FlipImageView1, "field 'FlipImageView1'", FlipImageView.class);
    target.FlipImageView2 = Utils.findRequiredViewAsType(source, R.id.FlipImageView2, "field 'FlipImageView2'", FlipImageView.class);
    target.FlipImageView3 = Utils.findRequiredViewAsType(source, R.id.FlipImageView3, "field 'FlipImageView3'", FlipImageView.class);
    target.FlipImageView4 = Utils.findRequiredViewAsType(source, R.id.FlipImageView4, "field 'FlipImageView4'", FlipImageView.class);
    target.FlipImageView5 = Utils.findRequiredViewAsType(source, R.id.FlipImageView5, "field 'FlipImageView5'", FlipImageView.class);
    target.FlipImageView6 = Utils.findRequiredViewAsType(source, R.id.FlipImageView6, "field 'FlipImageView6'", FlipImageView.class);
    target.FlipImageView7 = Utils.findRequiredViewAsType(source, R.id.FlipImageView7, "field 'FlipImageView7'", FlipImageView.class);
    target.FlipImageView8 = Utils.findRequiredViewAsType(source, R.id.FlipImageView8, "field 'FlipImageView8'", FlipImageView.class);
    target.FlipImageView9 = Utils.findRequiredViewAsType(source, R.id.FlipImageView9, "field 'FlipImageView9'", FlipImageView.class);
    target.FlipImageView10 = Utils.findRequiredViewAsType(source, R.id.FlipImageView10, "field 'FlipImageView10'", FlipImageView.class);
    target.FlipImageView11 = Utils.findRequiredViewAsType(source, R.id.FlipImageView11, "field 'FlipImageView11'", FlipImageView.class);
    target.mWeiboLayout = Utils.findRequiredViewAsType(source, R.id.login_weibo_layout, "field 'mWeiboLayout'", LinearLayout.class);
    target.mWechatLayout = Utils.findRequiredViewAsType(source, R.id.login_wechat_layout, "field 'mWechatLayout'", LinearLayout.class);
    target.mQQLayout = Utils.findRequiredViewAsType(source, R.id.login_qq_layout, "field 'mQQLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.FlipImageView1 = null;
    target.FlipImageView2 = null;
    target.FlipImageView3 = null;
    target.FlipImageView4 = null;
    target.FlipImageView5 = null;
    target.FlipImageView6 = null;
    target.FlipImageView7 = null;
    target.FlipImageView8 = null;
    target.FlipImageView9 = null;
    target.FlipImageView10 = null;
    target.FlipImageView11 = null;
    target.mWeiboLayout = null;
    target.mWechatLayout = null;
    target.mQQLayout = null;

    // Nulling the target last marks this binder as used, which the check above relies on.
    this.target = null;
  }
}
