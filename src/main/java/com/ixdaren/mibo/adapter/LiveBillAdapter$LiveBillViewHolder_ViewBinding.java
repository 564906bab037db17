/*
 * Binds the three TextViews of a live-bill row (rank number, name and money) into the holder's
 * fields by id, and clears them on unbind. unbind may run only once; a second call throws
 * IllegalStateException because target has been nulled.
 */
package com.ixdaren.mibo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;

public class LiveBillAdapter$LiveBillViewHolder_ViewBinding<T extends LiveBillAdapter.LiveBillViewHolder>
        implements Unbinder {
    protected T target;

    public LiveBillAdapter$LiveBillViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the row layout or the view is not a
        // TextView, so the layout must keep these ids.
        target.itemLiveBillNum = Utils.findRequiredViewAsType(source, R.id.item_live_bill_num, "field 'itemLiveBillNum'", TextView.class);
        target.itemLiveBillName = Utils.findRequiredViewAsType(source, R.id.item_live_bill_name, "field 'itemLiveBillName'", TextView.class);
        target.itemLiveBillMoney = Utils.findRequiredViewAsType(source, R.id.item_live_bill_money, "field 'itemLiveBillMoney'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.itemLiveBillNum = null;
        target.itemLiveBillName = null;
        target.itemLiveBillMoney = null;

        this.target = null;
    }
}
