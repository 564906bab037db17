/*
 * Binds a FeedbackActivity's toolbar, text fields, radio views and title area to views found by id
 * under source, and sends taps on the title area and the submit button to target.onClick with the
 * tapped view. unbind nulls those fields, removes both listeners and clears target, and a second
 * unbind throws IllegalStateException.
 */
package com.ixdaren.mibo.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
  protected T target;

  private View titleContentView;

  private View submitButtonView;

  public FeedbackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if its id is missing from source or the view has another type; the quoted
    // description names the field in that error.
    target.toolbarTitleTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_title_txt, "field 'toolbarTitleTxt'", TextView.class);
    target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbar_right_text, "field 'toolbarRightText'", TextView.class);
    target.mRightBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'mRightBtn'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.rgEvaluate = Utils.findRequiredViewAsType(source, R.id.rg_evaluate, "field 'rgEvaluate'", RadioGroup.class);
    target.rbExcellent = Utils.findRequiredViewAsType(source, R.id.rb_excellent, "field 'rbExcellent'", RadioButton.class);
    // The title area is both a field and a click source, so it is found once, cast to
    // RelativeLayout for the field, and also kept here so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.rl_title_content, "field 'rlContent' and method 'onClick'");
    target.rlContent = Utils.castView(view, R.id.rl_title_content, "field 'rlContent'", RelativeLayout.class);
    titleContentView = view;
    // The tapped view is passed on so onClick can switch on its id; the listener ignores a tap
    // that follows too closely on the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    // The submit button only takes clicks and has no field on target, so this binding keeps the
    // only reference used to clear its listener.
    view = Utils.findRequiredView(source, R.id.btn_submit_feedback, "method 'onClick'");
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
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
    target.etContent = null;
    target.rgEvaluate = null;
    target.rbExcellent = null;
    target.rlContent = null;
    target.etContact = null;

    // Removing both listeners drops their references to target, so neither view holds the activity
    // after unbind.
    titleContentView.setOnClickListener(null);
    titleContentView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;

    this.target = null;
  }
}
