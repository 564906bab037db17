/*
 * Looks up the application form's views in the inflated layout and stores them in the activity's
 * fields. It gives five of those views a debouncing click listener that drops clicks arriving in
 * quick succession, and each listener forwards to the activity's single onClick. The constructor
 * does all the binding at once; a missing id or a view of the wrong type throws there, and the
 * quoted description names the field or method in that error. The views that carry listeners are
 * also kept in this object, so unbind can detach their listeners after it nulls the activity's
 * fields. The same instance can be unbound only once.
 */
package com.ixdaren.mibo.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;

public class ApplyAnchorActivity_ViewBinding<T extends ApplyAnchorActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to mark that the bindings are
   * already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener; the activity's btnSubmit field is nulled
   * separately.
   */
  private View viewBtnSubmit;

  private View viewRlLady;

  private View viewRlMen;

  /**
   * The education row and the ID-card live image row have no field on the activity, so these two
   * fields are the only references used to detach their listeners.
   */
  private View viewLiEducation;

  private View viewRlIdcardLiveImg;

  /**
   * Binding order is irrelevant to the result, but every id must be present in the source view
   * tree or construction fails part way through.
   */
  public ApplyAnchorActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is first fetched untyped so the listener can be attached,
    // and then cast for the field when the activity has one.
    View view;
    target.toolbarTitleTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_title_txt, "field 'toolbarTitleTxt'", TextView.class);
    target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbar_right_text, "field 'toolbarRightText'", TextView.class);
    target.mRightBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'mRightBtn'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", EditText.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    target.cbxLady = Utils.findRequiredViewAsType(source, R.id.cbx_lady, "field 'cbxLady'", CheckBox.class);
    target.cbxMen = Utils.findRequiredViewAsType(source, R.id.cbx_men, "field 'cbxMen'", CheckBox.class);
    target.etEducation = Utils.findRequiredViewAsType(source, R.id.et_education, "field 'etEducation'", EditText.class);
    target.etWechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'etWechat'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etIdcardNum = Utils.findRequiredViewAsType(source, R.id.et_idcard_num, "field 'etIdcardNum'", EditText.class);
    // castView checks the type after the lookup, so the error message can name both the field and
    // the onClick method that depend on this id.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    // Each listener passes the clicked view itself to onClick, so the activity must branch on
    // v.getId() to tell the submit button from the other four rows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_lady, "field 'rlLady' and method 'onClick'");
    target.rlLady = Utils.castView(view, R.id.rl_lady, "field 'rlLady'", RelativeLayout.class);
    viewRlLady = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_men, "field 'rlMen' and method 'onClick'");
    target.rlMen = Utils.castView(view, R.id.rl_men, "field 'rlMen'", RelativeLayout.class);
    viewRlMen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvLive = Utils.findRequiredViewAsType(source, R.id.tv_live, "field 'tvLive'", TextView.class);
    target.sdvLive = Utils.findRequiredViewAsType(source, R.id.img_live, "field 'sdvLive'", SimpleDraweeView.class);
    // Click handling only; the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.li_education, "method 'onClick'");
    viewLiEducation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_idcard_live_img, "method 'onClick'");
    viewRlIdcardLiveImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied into a local so it can be null-checked once and then used while
    // this.target is cleared at the end.
    T target = this.target;
    // A second call to unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitleTxt = null;
    target.toolbarRightText = null;
    target.mRightBtn = null;
    target.toolbar = null;
    target.etName = null;
    target.etAge = null;
    target.etHeight = null;
    target.etWeight = null;
    target.cbxLady = null;
    target.cbxMen = null;
    target.etEducation = null;
    target.etWechat = null;
    target.etPhone = null;
    target.etIdcardNum = null;
    target.btnSubmit = null;
    target.tvEducation = null;
    target.rlLady = null;
    target.rlMen = null;
    target.tvLive = null;
    target.sdvLive = null;

    // Listeners are removed before the references are dropped; otherwise the views would keep the
    // anonymous listeners, and through them the activity.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewRlLady.setOnClickListener(null);
    viewRlLady = null;
    viewRlMen.setOnClickListener(null);
    viewRlMen = null;
    viewLiEducation.setOnClickListener(null);
    viewLiEducation = null;
    viewRlIdcardLiveImg.setOnClickListener(null);
    viewRlIdcardLiveImg = null;

    // Clearing the reference last is what makes the check above reject any later call.
    this.target = null;
  }
}
