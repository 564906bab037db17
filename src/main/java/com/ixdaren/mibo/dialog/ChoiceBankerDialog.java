package com.ixdaren.mibo.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.adapter.ChoiceAdapter;
import com.ixdaren.mibo.base.BaseSuperDialog;
import com.ixdaren.mibo.bean.MessageBean;

import java.util.List;

/* 主播选择庄家的弹窗 */
public class ChoiceBankerDialog extends BaseSuperDialog {

    @BindView(R.id.dialog_cb_list)
    RecyclerView dialogCbList;
    @BindView(R.id.dialog_cb_chose)
    Button dialogCbChose;
    @BindView(R.id.dialog_cb_exit)
    ImageView dialogCbExit;

    private ChoiceBankerCallback callback;
    private ChoiceAdapter adapter;
    private String bankerId;

    public ChoiceBankerDialog(Context context) {
        super(context);
        setWidth((int) (getScreenWidth() * 0.9f));
        dialogCbList.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_choice_banker;
    }

    public ChoiceBankerDialog setCallback(ChoiceBankerCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Lists the applicants; the current banker's row offers "下庄".
     */
    public void show(String bankerId, List<MessageBean> applicants) {
        this.bankerId = bankerId;
        adapter = new ChoiceAdapter(getContext(), applicants);
        adapter.setBankerId(bankerId);
        dialogCbList.setAdapter(adapter);
        getDialog().show();
    }

    /**
     * Confirming with no applicant checked, or with the current banker's "下庄" checked, gives the
     * bank to the anchor; otherwise the checked applicant becomes banker.
     */
    @OnClick({R.id.dialog_cb_chose, R.id.dialog_cb_exit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_cb_chose:
                String userId = adapter.getSelectedUserId();
                if (callback != null) {
                    callback.onBankerChosen(TextUtils.isEmpty(userId) || TextUtils.equals(userId, bankerId), userId);
                }
                dismissDialog();
                break;
            case R.id.dialog_cb_exit:
                dismissDialog();
                break;
        }
    }

    public interface ChoiceBankerCallback {
        /**
         * @param toAnchor the anchor takes the bank himself
         */
        void onBankerChosen(boolean toAnchor, String userId);
    }
}
