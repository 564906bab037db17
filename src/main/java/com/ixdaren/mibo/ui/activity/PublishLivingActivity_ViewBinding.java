/*
 * Binds a PublishLivingActivity to its layout through ButterKnife. The constructor fills seven
 * view fields from the source view and attaches debounced click listeners to the add-cover and
 * publish buttons, both forwarding to the activity's onClick. unbind clears those fields and
 * listeners, and it throws if it runs a second time.
 */
package com.ixdaren.mibo.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;

public class PublishLivingActivity_ViewBinding<T extends PublishLivingActivity> implements Unbinder {
  protected T target;

  /**
   * The two button views are kept here rather than on the activity, because the activity has no
   * fields for them, and unbind needs them to remove the listeners.
   */
  private View addCoverView;

  private View publishLivingView;

  public PublishLivingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarTitleTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_title_txt, "field 'toolbarTitleTxt'", TextView.class);
    target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbar_right_text, "field 'toolbarRightText'", TextView.class);
    target.mRightBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'mRightBtn'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgBgPrevue = Utils.findRequiredViewAsType(source, R.id.img_bg_prevue, "field 'imgBgPrevue'", SimpleDraweeView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    // A missing button throws at bind time; the description names only the method because no field
    // receives this view.
    view = Utils.findRequiredView(source, R.id.btn_add_cover, "method 'onClick'");
    addCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_publish_living, "method 'onClick'");
    publishLivingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitleTxt = null;
    target.toolbarRightText = null;
    target.mRightBtn = null;
    target.toolbar = null;
    target.imgBgPrevue = null;
    target.etTitle = null;
    target.rlToolbar = null;

    // Detaching first and then nulling releases the listener objects, which capture target,
    // together with the view references held here.
    addCoverView.setOnClickListener(null);
    addCoverView = null;
    publishLivingView.setOnClickListener(null);
    publishLivingView = null;

    this.target = null;
  }
}
