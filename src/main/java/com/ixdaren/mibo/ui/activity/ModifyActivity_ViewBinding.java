/*
 * Connects ModifyActivity's toolbar views and edit field to the inflated layout and routes clicks
 * on the toolbar's right button to the activity's onClick. The binding holds the target and the
 * clickable view until unbind. unbind clears the fields, removes the listener and can run only
 * once.
 */
package com.ixdaren.mibo.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.widget.ClearEditText;

public class ModifyActivity_ViewBinding<T extends ModifyActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener this binding installed.
   */
  private View rightBtnView;

  public ModifyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbarTitleTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_title_txt, "field 'toolbarTitleTxt'", TextView.class);
    target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbar_right_text, "field 'toolbarRightText'", TextView.class);
    // One view fills mRightBtn and also receives the listener; the description names both uses in
    // the error raised if the id is missing.
    View view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mRightBtn' and method 'onClick'");
    target.mRightBtn = Utils.castView(view, R.id.toolbar_right, "field 'mRightBtn'", FrameLayout.class);
    rightBtnView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etModifyInfo = Utils.findRequiredViewAsType(source, R.id.et_modify_info, "field 'etModifyInfo'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitleTxt = null;
    target.toolbarRightText = null;
    target.mRightBtn = null;
    target.toolbar = null;
    target.etModifyInfo = null;

    // The anonymous listener holds the target, so it is removed here; otherwise the view would
    // still reach the activity after unbind.
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;

    this.target = null;
  }
}
