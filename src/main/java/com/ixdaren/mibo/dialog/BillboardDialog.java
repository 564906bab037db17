package com.ixdaren.mibo.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.adapter.LiveBillAdapter;
import com.ixdaren.mibo.base.BaseSuperDialog;
import com.ixdaren.mibo.bean.LiveBillBean;

import java.util.List;

/**
 * The room's ranking: winners and losers of the game, each in its own list.
 */
public class BillboardDialog extends BaseSuperDialog {
    private final LiveBillAdapter winAdapter;
    private final LiveBillAdapter loseAdapter;

    public BillboardDialog(Context context) {
        super(context);
        setWidth((int) (getScreenWidth() * 0.9f));
        winAdapter = new LiveBillAdapter(context);
        loseAdapter = new LiveBillAdapter(context);
        bindList(R.id.dialog_billboard_win, winAdapter);
        bindList(R.id.dialog_billboard_lose, loseAdapter);
        getDialog().findViewById(R.id.dialog_billboard_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
    }

    private void bindList(int id, LiveBillAdapter adapter) {
        RecyclerView list = (RecyclerView) getDialog().findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_billboard;
    }

    public void setWinRank(List<LiveBillBean.RankBean> rank) {
        winAdapter.setData(rank, false);
    }

    public void setLoseRank(List<LiveBillBean.RankBean> rank) {
        loseAdapter.setData(rank, true);
    }

    public void show() {
        getDialog().show();
    }
}
