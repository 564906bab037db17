/*
 * Binds the views of one system-message row into a SysMsgListHolder and sends debounced taps on
 * the content area to the holder's OnClick. unbind undoes all of it. The constructor looks up four
 * fields and the click target by resource id, and each lookup throws if its view is missing.
 * unbind may run only once.
 */
package com.ixdaren.mibo.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;

public class SysMsgListHolder_ViewBinding<T extends SysMsgListHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the listener it set on the content view.
   */
  private View contentView;

  public SysMsgListHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvSysMsgContent = Utils.findRequiredViewAsType(source, R.id.tv_sys_msg_content, "field 'tvSysMsgContent'", TextView.class);
    target.tvMsgTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'tvMsgTime'", TextView.class);
    target.lineView = Utils.findRequiredView(source, R.id.sys_msg_line, "field 'lineView'");
    target.lookView = Utils.findRequiredViewAsType(source, R.id.sys_msg_look, "field 'lookView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mContent, "method 'OnClick'");
    contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.OnClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call lands here and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSysMsgContent = null;
    target.tvMsgTime = null;
    target.lineView = null;
    target.lookView = null;

    // The anonymous listener captures target, so it is detached before the reference is dropped.
    contentView.setOnClickListener(null);
    contentView = null;

    this.target = null;
  }
}
