/*
 * Gives a LiveMsgAdapter.SystemMsgViewHolder its note view. The constructor requires an
 * item_msg_system TextView in the source view and writes it to itemSystemNote. unbind, allowed
 * only once, sets that field and target back to null.
 */
package com.ixdaren.mibo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;

public class LiveMsgAdapter$SystemMsgViewHolder_ViewBinding<T extends LiveMsgAdapter.SystemMsgViewHolder> implements Unbinder {
    protected T target;

    public LiveMsgAdapter$SystemMsgViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.itemSystemNote = Utils.findRequiredViewAsType(source, R.id.item_msg_system, "field 'itemSystemNote'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.itemSystemNote = null;
            this.target = null;
        }
    }
}
