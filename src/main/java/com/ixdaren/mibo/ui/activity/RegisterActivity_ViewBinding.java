/*
 * Butter Knife binding for RegisterActivity. The constructor finds the toolbar views and the root
 * register layout by id under the source view and writes them into the activity's fields. unbind
 * clears those fields and the target.
 */
package com.ixdaren.mibo.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  public RegisterActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbarTitleTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_title_txt, "field 'toolbarTitleTxt'", TextView.class);
    target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbar_right_text, "field 'toolbarRightText'", TextView.class);
    target.mRightBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'mRightBtn'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // setStatusBarTransparent pads liRegister, so it must be bound; a missing or mistyped
    // li_register view throws here.
    target.liRegister = Utils.findRequiredViewAsType(source, R.id.li_register, "field 'liRegister'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.toolbarTitleTxt = null;
    target.toolbarRightText = null;
    target.mRightBtn = null;
    target.toolbar = null;
    target.liRegister = null;

    this.target = null;
  }
}
