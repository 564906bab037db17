/*
 * Turns TaskBean entries into task rows showing the name, reward, progress as finish/need times,
 * and a receive button. The button's text, colour and background follow task_status. Statuses "0"
 * and "1" share white text and the task_btn_dialog background but differ in label. Any other value
 * gets the 已领取 label, the cl_212121 colour and the task_dialog_btn background. A click listener,
 * once set, is attached to each holder during binding.
 */
package com.ixdaren.mibo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.bean.TaskBean;
import com.ixdaren.mibo.holder.TaskListHolder;
import com.ixdaren.mibo.listener.OnItemClickListener;

import java.util.List;

/**
 * 任务列表适配器
 *
 */

public class TaskAdapter extends RecyclerView.Adapter<TaskListHolder> {

    private OnItemClickListener clickListener = null;
    private Context context;
    private List<TaskBean> tasks;

    public TaskAdapter(Context context, List<TaskBean> tasks) {
        this.context = context;
        this.tasks = tasks;
    }

    @Override
    public TaskListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(TaskListHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    public TaskListHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_task_list, parent, false);
        return new TaskListHolder(view);
    }

    public void bindItemViewHolder(TaskListHolder holder, int position) {
        TaskBean bean = tasks.get(position);

        holder.tvTaskName.setText(bean.getName());
        // The reward is placed after a plus sign, so a reward of "20" shows +20.
        holder.tvReward.setText("+" + bean.getReward());

        // Progress reads finish_times/need_times, so 2 and 5 give 2/5.
        holder.btnSchedule.setText(bean.getFinish_times() + "/" + bean.getNeed_times());

        if (TextUtils.equals(bean.getTask_status(), "0")) {
            holder.btnReceive.setText("未完成");
            // Colour and drawable are resolved from the constructor's context on every bind.
            holder.btnReceive.setTextColor(context.getResources().getColor(R.color.white));
            holder.btnReceive.setBackground(context.getResources().getDrawable(R.drawable.task_btn_dialog));

        } else if (TextUtils.equals(bean.getTask_status(), "1")) {
            // The layout's own colour and background, set again for a recycled holder.
            holder.btnReceive.setText("领取");
            holder.btnReceive.setTextColor(context.getResources().getColor(R.color.white));
            holder.btnReceive.setBackground(context.getResources().getDrawable(R.drawable.task_btn_dialog));

        } else {
            // Any status other than "0" or "1", null included, reaches this branch.
            holder.btnReceive.setText("已领取");
            holder.btnReceive.setTextColor(context.getResources().getColor(R.color.cl_212121));
            holder.btnReceive.setBackground(context.getResources().getDrawable(R.drawable.task_dialog_btn));
        }

        if (clickListener != null) {
            holder.setOnItemClickListener(clickListener);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }
}
