/*
 * Binds ChatActivity's @BindView fields to views found in the layout and routes the four @OnClick
 * views to its onClick; unbind undoes all of it. The constructor looks up every view by id and
 * casts it to the field's type. Click views are also kept in fields of this binding, so unbind can
 * detach their listeners. unbind may run only once, since a second call finds target null and
 * throws.
 */
package com.ixdaren.mibo.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ixdaren.mibo.R;

public class ChatActivity_ViewBinding<T extends ChatActivity> implements Unbinder {
  protected T target;

  private View imgGiftView;

  private View btnSendView;

  private View btnFlowView;

  private View activityChatView;

  public ChatActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, naming the field in the message.
    target.chatRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'chatRecyclerView'", RecyclerView.class);
    target.toolbarTitleTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_title_txt, "field 'toolbarTitleTxt'", TextView.class);
    target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbar_right_text, "field 'toolbarRightText'", TextView.class);
    target.mRightBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'mRightBtn'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // A view that is both a field and a click target is found once, cast into the field, and kept
    // here for unbind.
    view = Utils.findRequiredView(source, R.id.img_gift, "field 'imgGift' and method 'onClick'");
    target.imgGift = Utils.castView(view, R.id.img_gift, "field 'imgGift'", ImageView.class);
    imgGiftView = view;
    // Debouncing listeners ignore further clicks until the main thread has handled the first one,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSendMessage = Utils.findRequiredViewAsType(source, R.id.et_send_message, "field 'etSendMessage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onClick'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_flow, "field 'btnFlow' and method 'onClick'");
    target.btnFlow = Utils.castView(view, R.id.btn_flow, "field 'btnFlow'", Button.class);
    btnFlowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.live_list_swipe, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // The root activity_chat view gets only a click listener, with no matching field in
    // ChatActivity.
    view = Utils.findRequiredView(source, R.id.activity_chat, "method 'onClick'");
    activityChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because target was set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields releases the views; the listeners are removed next so they no longer
    // hold target.
    target.chatRecyclerView = null;
    target.toolbarTitleTxt = null;
    target.toolbarRightText = null;
    target.mRightBtn = null;
    target.toolbar = null;
    target.imgGift = null;
    target.etSendMessage = null;
    target.btnSend = null;
    target.btnFlow = null;
    target.rlBg = null;
    target.scrollView = null;
    target.swipeToLoadLayout = null;

    imgGiftView.setOnClickListener(null);
    imgGiftView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    btnFlowView.setOnClickListener(null);
    btnFlowView = null;
    activityChatView.setOnClickListener(null);
    activityChatView = null;

    this.target = null;
  }
}
