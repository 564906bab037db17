/*
 * Binds RecordViewHolder's two text views by resource id and clears them. The constructor throws
 * IllegalStateException if either id is missing or is not a TextView. unbind nulls both fields and
 * the target, and a second call throws.
 */
package com.ixdaren.mibo.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;

public class RecordViewHolder_ViewBinding<T extends RecordViewHolder> implements Unbinder {
  protected T target;

  public RecordViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRecord = null;
    target.tvTime = null;

    this.target = null;
  }
}
