/*
 * Holds the views of one task row, filled by ButterKnife from their resource ids.
 */
package com.ixdaren.mibo.holder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.base.BaseViewHolder;

public class TaskListHolder extends BaseViewHolder {
  @BindView(R.id.btn_receive)
  public Button btnReceive;
  @BindView(R.id.btn_schedule)
  public Button btnSchedule;
  @BindView(R.id.tv_reward)
  public TextView tvReward;
  @BindView(R.id.tv_task_name)
  public TextView tvTaskName;

  public TaskListHolder(View view) {
    super(view);
    // btnReceive must be bound by the time super returns, or this throws NullPointerException.
    // Only the receive button routes taps to this holder; btnSchedule gets no listener here.
    btnReceive.setOnClickListener(this);
  }
}
