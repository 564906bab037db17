/*
 * Lets the user pick a report reason from a list and send the report. setReportId stores the id
 * being reported and shows the dialog. The confirm button sends the user id, that id, the chosen
 * reason's one-based number and its text to the data manager, and shows the shared LoadingDialog
 * until the reply arrives. On success the dialog closes with a toast; on failure it stays open and
 * shows the server message.
 */
package com.ixdaren.mibo.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.adapter.ReportAdapter;
import com.ixdaren.mibo.base.BaseSuperDialog;
import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.retrofit.DataManager;
import com.ixdaren.mibo.retrofit.SimpleSubscriber;
import com.ixdaren.mibo.util.PreferencesUtil;
import com.ixdaren.mibo.util.ToastUtil;

public class ReportDialog extends BaseSuperDialog {
  private DataManager dataManager;
  @BindView(R.id.dialog_report_list)
  RecyclerView dialogReportList;
  @BindArray(R.array.report_arrays)
  String[] report_arrays;

  private ReportAdapter adapter;
  LoadingDialog loadingDialog;
  private String reportId;

  /**
   * The dialog is fixed at 83% of the screen width, so a 1080 px screen gives 896 px after
   * truncation. It cannot be cancelled by back or outside taps, only through its buttons.
   */
  public ReportDialog(Context context, DataManager dataManager, LoadingDialog loadingDialog) {
    super(context);
    this.dataManager = dataManager;
    this.loadingDialog = loadingDialog;
    setWidth((int) (getScreenWidth() * 0.83f));
    getDialog().getWindow().setWindowAnimations(R.style.UserinfoDialogStyle);

    // report_arrays and the list view must already be bound here, because the adapter is built
    // from the array.
    adapter = new ReportAdapter(getContext(), report_arrays);
    LinearLayoutManager manager = new LinearLayoutManager(getContext());
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    dialogReportList.setLayoutManager(manager);
    dialogReportList.setAdapter(adapter);

    getDialog().setCancelable(false);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.dialog_report;
  }

  /**
   * Also shows the dialog, so each report starts with this call.
   */
  public void setReportId(String reportId) {
    this.reportId = reportId;
    getDialog().show();
  }

  @OnClick({R.id.dialog_report_config, R.id.dialog_report_exit})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.dialog_report_exit:
        dismissDialog();
        break;
      case R.id.dialog_report_config:
        // The reason number is the adapter's selected index plus one, so index 0 sends "1"
        // together with report_arrays[0].
        final int position = adapter.getSelectedPosition();
        loadingDialog.show();
        dataManager.report(new SimpleSubscriber<StateDescribeBean<Boolean>>() {
          @Override
          public void onSuccess(StateDescribeBean<Boolean> bean) {
            loadingDialog.dismissDialog();
            ToastUtil.show(getContext(), "您的举报已受理，谢谢支持！");
            dismissDialog();
          }

          @Override
          public void onFailure(int code, String msg) {
            loadingDialog.dismissDialog();
            ToastUtil.show(getContext(), msg);
          }
        }, PreferencesUtil.getInstance().getUserInfo().getId(), reportId,
            String.valueOf(position + 1), report_arrays[position]);
        break;
    }
  }

  @Override
  public void destroyDialog() {
    // Removes the list's child views before the base class tears down the dialog.
    dialogReportList.removeAllViews();
    super.destroyDialog();
  }
}
