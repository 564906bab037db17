/*
 * Fills the four TaskListHolder view fields from a row view by resource id and clears them on
 * unbind. Each lookup throws if the view is missing or has the wrong type. No listeners are
 * attached, so unbind only nulls the fields. It can run once before it throws.
 */
package com.ixdaren.mibo.holder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;

public class TaskListHolder_ViewBinding<T extends TaskListHolder> implements Unbinder {
  protected T target;

  public TaskListHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
    target.btnReceive = Utils.findRequiredViewAsType(source, R.id.btn_receive, "field 'btnReceive'", Button.class);
    target.btnSchedule = Utils.findRequiredViewAsType(source, R.id.btn_schedule, "field 'btnSchedule'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled as the last step, so this guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTaskName = null;
    target.tvReward = null;
    target.btnReceive = null;
    target.btnSchedule = null;

    this.target = null;
  }
}
