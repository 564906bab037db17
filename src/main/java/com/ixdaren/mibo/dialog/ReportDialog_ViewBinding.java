/*
 * Wires a ReportDialog to its layout: it stores the reason list view, sends clicks on the confirm
 * and exit buttons to the dialog's onClick, and loads the reason strings from resources into the
 * dialog's array. unbind() detaches both click listeners, clears the list field and the target,
 * and throws if it is called twice.
 */
package com.ixdaren.mibo.dialog;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;

public class ReportDialog_ViewBinding<T extends ReportDialog> implements Unbinder {
  protected T target;

  private View reportConfigView;

  private View reportExitView;

  public ReportDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.dialogReportList = Utils.findRequiredViewAsType(source, R.id.dialog_report_list, "field 'dialogReportList'", RecyclerView.class);
    View reportConfig;
    reportConfig = Utils.findRequiredView(source, R.id.dialog_report_config, "method 'onClick'");
    reportConfigView = reportConfig;
    // The debouncing listener filters clicks that come in quick succession on the confirm button.
    reportConfig.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View reportExit;
    reportExit = Utils.findRequiredView(source, R.id.dialog_report_exit, "method 'onClick'");
    reportExitView = reportExit;
    reportExit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The array is filled during binding, and the dialog's constructor relies on it when it builds
    // the adapter.
    Resources res = source.getResources();
    target.report_arrays = res.getStringArray(R.array.report_arrays);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dialogReportList = null;

    reportConfigView.setOnClickListener(null);
    reportConfigView = null;
    reportExitView.setOnClickListener(null);
    reportExitView = null;

    this.target = null;
  }
}
