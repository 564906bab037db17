/*
 * Shows the user's task list in a dialog and lets them claim rewards, either for one row or for
 * every claimable row at once. The constructor copies the given tasks into this dialog's own list.
 * The TaskAdapter renders that list, and both click paths read it by position. Each claim calls
 * gainTaskReward with the stored user id and one or more task ids, with the loading dialog shown
 * while the request runs. On success, updateWealth writes the returned coin and diamond counts
 * into the cached user and the callback gets onTaskStart; on failure it gets onTaskFinish.
 */
package com.ixdaren.mibo.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.adapter.TaskAdapter;
import com.ixdaren.mibo.adapter.decoration.DividerItemDecoration;
import com.ixdaren.mibo.app.HejuApplication;
import com.ixdaren.mibo.base.BaseSuperDialog;
import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.bean.TaskBean;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.bean.WealthBean;
import com.ixdaren.mibo.listener.OnItemClickListener;
import com.ixdaren.mibo.listener.TaskCallback;
import com.ixdaren.mibo.retrofit.SimpleSubscriber;
import com.ixdaren.mibo.util.GsonHelper;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/****
 * 任务弹层
 */

public class TaskDialog extends BaseSuperDialog {

    /**
     * The batch claim button; its clicks reach onClick. The adapter's item listener below checks
     * for this same id on a row view to start a single-task claim.
     */
    @BindView(R.id.btn_receive)
    Button btnReceive;
    @BindView(R.id.list_task)
    RecyclerView recyclerView;

    /**
     * Read once in the constructor from the cached user and sent with every gainTaskReward
     * request.
     */
    String userId;
    Context mContext;
    TaskCallback callback;

    /**
     * Adapter positions index into this list, and a successful single claim updates a row's status
     * in place.
     */
    List<TaskBean> tasks = new ArrayList<>();
    TaskAdapter adapter;
    LoadingDialog loadingDialog;

    /**
     * recyclerView is used directly below, so the views must already be bound when super returns.
     * The cached user must be non-null here as well.
     */
    public TaskDialog(Context context, List<TaskBean> tasks,TaskCallback callback) {
        super(context);
        this.userId = PreferencesUtil.getInstance().getUser().getId();
        this.mContext = context;
        this.callback = callback;
        loadingDialog = new LoadingDialog(context);

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Subtracts the dialog_home_top dimension, in pixels, from the window's y offset.
        // setAttributes is then called so that the changed params are applied to the window.
        params.y -= context.getResources().getDimensionPixelSize(R.dimen.dialog_home_top);
        window.setAttributes(params);
        window.setWindowAnimations(R.style.MainDialogStyle);

        // Copies only the references. The TaskBean objects are shared with the caller, so the
        // status change made after a successful claim is also visible through the caller's beans.
        for (TaskBean bean : tasks){
            this.tasks.add(bean);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TaskAdapter(context,this.tasks);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, 1));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // Only a click on the row's btn_receive view acts; clicks on other views in the
                // row are ignored.
                if (view.getId() == R.id.btn_receive){
                    Logger.log("river","============领取"+position);

                    final TaskBean bean = TaskDialog.this.tasks.get(position);
                    // Only status "1" sends a request. The "0" branch is empty, and any other
                    // status does nothing.
                    if (TextUtils.equals(bean.getTask_status(),"1")){
                        loadingDialog.show();
                        HejuApplication.getInstance().getAppComponent().getDataManager().gainTaskReward(new SimpleSubscriber<StateDescribeBean<WealthBean>>(){
                            @Override
                            public void onSuccess(StateDescribeBean<WealthBean> data) {
                                Logger.log("gainTaskReward", GsonHelper.toJson(data.getData()));
                                loadingDialog.dismissDialog();
                                // After a successful single claim, closes the task dialog, marks
                                // the row with status "2" and redraws that row.
                                getDialog().dismiss();
                                if (callback!=null){
                                    callback.onTaskStart();
                                }
                                // Uses the captured position, so the list must not have changed
                                // between the click and the response.
                                TaskDialog.this.tasks.get(position).setTask_status("2");
                                adapter.notifyItemChanged(position);
                                updateWealth(data.getData());
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                loadingDialog.dismissDialog();
                                if (callback!=null){
                                    callback.onTaskFinish();
                                }
                            }
                        },userId,bean.getId());
                    }else if (TextUtils.equals(bean.getTask_status(),"0")){

                    }

                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_task;
    }

    public void show() {
        getDialog().show();
    }

    @OnClick({R.id.btn_receive, R.id.img_exit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_receive :
                loadingDialog.show();
                // Builds a comma-separated list of ids for status "1" tasks, putting each new id
                // in front. For A(1), B(0), C(1), ids goes "" → "A" → "A" → "C,A".
                String ids = "";
                for (int i = 0; i < tasks.size(); i++) {
                    TaskBean bean = tasks.get(i);
                    ids = TextUtils.equals(bean.getTask_status(),"1") ? TextUtils.isEmpty(ids) ? bean.getId() : bean.getId() + "," + ids : ids;
                }

                // With no claimable task, no request is sent. Only the loading dialog is hidden
                // here, and the task dialog still closes below.
                if (TextUtils.isEmpty(ids)){
                    loadingDialog.dismissDialog();
                }else {
                    HejuApplication.getInstance().getAppComponent().getDataManager().gainTaskReward(new SimpleSubscriber<StateDescribeBean<WealthBean>>(){
                        @Override
                        public void onSuccess(StateDescribeBean<WealthBean> data) {
                            Logger.log("gainTaskReward", GsonHelper.toJson(data.getData()));
                            if (callback!=null){
                                callback.onTaskStart();
                            }
                            updateWealth(data.getData());
                            loadingDialog.dismissDialog();
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            Logger.log("code:"+code+" "+"msg:"+msg);
                            if (callback!=null){
                                callback.onTaskFinish();
                            }
                            loadingDialog.dismissDialog();
                        }
                    },userId,ids);
                }
                // Closes the task dialog right after the request is issued, without waiting for
                // the response. The callbacks only touch the loading dialog, the listener and the
                // cached user.
                getDialog().dismiss();
                break;
            case R.id.img_exit :
                getDialog().dismiss();
                break;
        }
    }

    /**
     * Loads the cached user, overwrites its coin and diamond counts with the server's values, and
     * saves the user back. The wealth argument must be non-null.
     */
    public void updateWealth(WealthBean wealth){
        UserBean user = PreferencesUtil.getInstance().getUser();
        user.setCoin_num(wealth.getCoin_num());
        user.setDiamond_num(wealth.getDiamond_num());
        PreferencesUtil.getInstance().saveUser(user);
    }

}
