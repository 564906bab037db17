/*
 * Connects the fragment's view fields and clicks to an inflated layout. The constructor finds each
 * required view by id in source, casts it to its field type, stores it on the target and routes
 * clicks on send, chat area, back and exit to target.onClick. unbind reverses this by nulling the
 * fields, detaching the click listeners and dropping its own references. It works once; a second
 * call throws IllegalStateException.
 */
package com.ixdaren.mibo.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ixdaren.mibo.R;

public class LiveChatInFragment_ViewBinding<T extends LiveChatInFragment>
    implements Unbinder {
  protected T target;

  private View sendView;

  private View activityChatView;

  private View backView;

  private View exitView;

  public LiveChatInFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type, naming the field in the message.
    target.chatRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'chatRecyclerView'", RecyclerView.class);
    target.etSendMessage = Utils.findRequiredViewAsType(source, R.id.et_send_message, "field 'etSendMessage'", EditText.class);
    // btn_send is both a field and a click target, so it is found once, cast for the field, and
    // kept in sendView for unbind.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onClick'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    sendView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.live_list_swipe, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TextView.class);
    target.mKeybordLayout = Utils.findRequiredViewAsType(source, R.id.keyborklayout, "field 'mKeybordLayout'", FrameLayout.class);
    // The chat area has no field; it is bound only so its clicks reach onClick.
    view = Utils.findRequiredView(source, R.id.activity_chat, "method 'onClick'");
    activityChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit, "method 'onClick'");
    exitView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chatRecyclerView = null;
    target.etSendMessage = null;
    target.btnSend = null;
    target.swipeToLoadLayout = null;
    target.mTitleView = null;
    target.mKeybordLayout = null;

    // Each click listener is cleared before its view reference is dropped, so the views no longer
    // call back into the target.
    sendView.setOnClickListener(null);
    sendView = null;
    activityChatView.setOnClickListener(null);
    activityChatView = null;
    backView.setOnClickListener(null);
    backView = null;
    exitView.setOnClickListener(null);
    exitView = null;

    this.target = null;
  }
}
