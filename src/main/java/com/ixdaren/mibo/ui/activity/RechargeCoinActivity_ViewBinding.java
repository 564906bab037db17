/*
 * Butter Knife binding for RechargeCoinActivity. The constructor looks up each annotated view by
 * id under the given root view and assigns it to the matching field of the target. unbind clears
 * those fields again.
 */
package com.ixdaren.mibo.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.widget.ScrollRecyclerView;

public class RechargeCoinActivity_ViewBinding<T extends RechargeCoinActivity> implements Unbinder {
  protected T target;

  public RechargeCoinActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
    // field name goes into that error message.
    target.toolbarTitleTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_title_txt, "field 'toolbarTitleTxt'", TextView.class);
    target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbar_right_text, "field 'toolbarRightText'", TextView.class);
    target.mRightBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'mRightBtn'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.listPrice = Utils.findRequiredViewAsType(source, R.id.list_price, "field 'listPrice'", ScrollRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind can run only once: the first call sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.toolbarTitleTxt = null;
    target.toolbarRightText = null;
    target.mRightBtn = null;
    target.toolbar = null;
    target.listPrice = null;

    this.target = null;
  }
}
