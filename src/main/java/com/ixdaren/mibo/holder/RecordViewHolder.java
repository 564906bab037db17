package com.ixdaren.mibo.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdaren.mibo.base.BaseViewHolder;

/**
 * Display-only row with no click wiring.
 */
public class RecordViewHolder extends BaseViewHolder {
    @BindView
    public TextView tvRecord;
    @BindView
    public TextView tvTime;

    public RecordViewHolder(View itemView) {
        super(itemView);
    }
}
