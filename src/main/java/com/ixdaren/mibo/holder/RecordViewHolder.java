/*
 * Row holder with two text views, a record and a time, and no click wiring of its own.
 */
package com.ixdaren.mibo.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.base.BaseViewHolder;

public class RecordViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_record)
    public TextView tvRecord;
    @BindView(R.id.tv_time)
    public TextView tvTime;

    public RecordViewHolder(View itemView) {
        super(itemView);
    }
}
