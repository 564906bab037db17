/*
 * Binds the publish-preview activity's views to its fields and sends clicks on nine views to the
 * activity's single onClick(View) handler, then undoes both in unbind. The constructor looks up
 * each view in source by resource id. A lookup fails with a message naming the field or method if
 * a required view is missing or has the wrong type. Each view that gets a click listener is also
 * kept in a private field so unbind can detach it. unbind works only once, because it clears
 * target and a second call finds it null and throws.
 */
package com.ixdaren.mibo.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;

public class PublishPrevueActivity_ViewBinding<T extends PublishPrevueActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * Keeps the add-cover button so unbind can remove its listener. Each view field below does the
   * same for another clickable view.
   */
  private View viewBtnAddCover;

  private View viewBtnPublishPrevue;

  private View viewTvTicket;

  private View viewRlTitleContent;

  private View viewLiTicket;

  private View viewRlStartTime;

  private View viewRlDuration;

  private View viewRlTicket;

  private View viewLiTicketNum;

  public PublishPrevueActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for every view that gets a click listener. Such a view is looked up once with a
    // description naming both the field and the method, then cast, so a bad id reports both uses.
    View view;
    target.imgBgPrevue = Utils.findRequiredViewAsType(source, R.id.img_bg_prevue, "field 'imgBgPrevue'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_cover, "field 'btnAddCover' and method 'onClick'");
    target.btnAddCover = Utils.castView(view, R.id.btn_add_cover, "field 'btnAddCover'", Button.class);
    viewBtnAddCover = view;
    // ButterKnife's DebouncingOnClickListener forwards to doClick only when no other debounced
    // click is still pending, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine listeners call the same onClick, so the activity has to tell the sources apart
        // by v.getId().
        target.onClick(v);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_publish_prevue, "field 'btnPublishPrevue' and method 'onClick'");
    target.btnPublishPrevue = Utils.castView(view, R.id.btn_publish_prevue, "field 'btnPublishPrevue'", Button.class);
    viewBtnPublishPrevue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.toolbarTitleTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_title_txt, "field 'toolbarTitleTxt'", TextView.class);
    target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbar_right_text, "field 'toolbarRightText'", TextView.class);
    target.mRightBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'mRightBtn'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    // Error text for this lookup uses the field name tvKicket, which is the name the activity
    // declares for the tv_ticket view.
    view = Utils.findRequiredView(source, R.id.tv_ticket, "field 'tvKicket' and method 'onClick'");
    target.tvKicket = Utils.castView(view, R.id.tv_ticket, "field 'tvKicket'", TextView.class);
    viewTvTicket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    // From here on, views are bound only for clicks and no activity field receives them, so the
    // private fields here are the only references kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_title_content, "method 'onClick'");
    viewRlTitleContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_ticket, "method 'onClick'");
    viewLiTicket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_start_time, "method 'onClick'");
    viewRlStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_duration, "method 'onClick'");
    viewRlDuration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ticket, "method 'onClick'");
    viewRlTicket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_ticket_num, "method 'onClick'");
    viewLiTicketNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call ends here with an exception instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls the activity's view fields so it no longer holds views after unbind.
    target.imgBgPrevue = null;
    target.btnAddCover = null;
    target.etContent = null;
    target.btnPublishPrevue = null;
    target.toolbarTitleTxt = null;
    target.toolbarRightText = null;
    target.mRightBtn = null;
    target.toolbar = null;
    target.rlToolbar = null;
    target.tvStartTime = null;
    target.tvKicket = null;
    target.tvDuration = null;

    // Each listener is removed before its reference is dropped. After this the anonymous
    // listeners, which capture target, are no longer reachable from the views.
    viewBtnAddCover.setOnClickListener(null);
    viewBtnAddCover = null;
    viewBtnPublishPrevue.setOnClickListener(null);
    viewBtnPublishPrevue = null;
    viewTvTicket.setOnClickListener(null);
    viewTvTicket = null;
    viewRlTitleContent.setOnClickListener(null);
    viewRlTitleContent = null;
    viewLiTicket.setOnClickListener(null);
    viewLiTicket = null;
    viewRlStartTime.setOnClickListener(null);
    viewRlStartTime = null;
    viewRlDuration.setOnClickListener(null);
    viewRlDuration = null;
    viewRlTicket.setOnClickListener(null);
    viewRlTicket = null;
    viewLiTicketNum.setOnClickListener(null);
    viewLiTicketNum = null;

    this.target = null;
  }
}
