/*
 * Puts the MarqueeTextSurfaceView with id fm_ga_notice_txt into the target's mTextView, failing if
 * the view is missing or of another type; unbind() nulls it again and throws on a second call.
 */
package com.ixdaren.mibo.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;

public class LiveNoticeView_ViewBinding<T extends LiveNoticeView> implements Unbinder {
  protected T target;

  public LiveNoticeView_ViewBinding(T target, View source) {
    this.target = target;

    target.mTextView = Utils.findRequiredViewAsType(source, R.id.fm_ga_notice_txt, "field 'mTextView'", MarqueeTextSurfaceView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextView = null;

    this.target = null;
  }
}
