/*
 * Uses ButterKnife to bind the two views of LiveChatMsgFragment by id from the inflated layout,
 * and fails if a view is missing or has the wrong type. unbind nulls both fields and the target,
 * so calling it a second time throws IllegalStateException.
 */
package com.ixdaren.mibo.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.widget.LiveEmptyRecyclerView;

public class LiveChatMsgFragment_ViewBinding<T extends LiveChatMsgFragment> implements Unbinder {
  protected T target;

  public LiveChatMsgFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.liveChatList = Utils.findRequiredViewAsType(source, R.id.live_chat_list, "field 'liveChatList'", LiveEmptyRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.live_chat_empty, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.liveChatList = null;
    target.emptyView = null;

    this.target = null;
  }
}
