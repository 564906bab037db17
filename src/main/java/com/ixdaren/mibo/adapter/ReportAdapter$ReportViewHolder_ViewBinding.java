/*
 * Butter Knife binding for ReportAdapter.ReportViewHolder. The constructor finds the name TextView
 * and the CheckBox in the row view and assigns them to the holder's fields, throwing if either id
 * is absent or has another type. unbind clears those fields and the target, and a second call
 * throws.
 */
package com.ixdaren.mibo.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;

public class ReportAdapter$ReportViewHolder_ViewBinding<T extends ReportAdapter.ReportViewHolder> implements Unbinder {
  protected T target;

  public ReportAdapter$ReportViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.itemReportName = Utils.findRequiredViewAsType(source, R.id.item_report_name, "field 'itemReportName'", TextView.class);
    target.itemReportCb = Utils.findRequiredViewAsType(source, R.id.item_report_cb, "field 'itemReportCb'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemReportName = null;
    target.itemReportCb = null;

    this.target = null;
  }
}
