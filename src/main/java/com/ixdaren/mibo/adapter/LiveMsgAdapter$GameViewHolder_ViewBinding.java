/*
 * Binds a LiveMsgAdapter.GameViewHolder to its row. The constructor finds the item_msg_system text
 * view, failing if the layout lacks it, and stores it in itemSystemNote; unbind clears it again.
 */
package com.ixdaren.mibo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;

public class LiveMsgAdapter$GameViewHolder_ViewBinding<T extends LiveMsgAdapter.GameViewHolder> implements Unbinder {
    protected T target;

    public LiveMsgAdapter$GameViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.itemSystemNote = Utils.findRequiredViewAsType(source, R.id.item_msg_system, "field 'itemSystemNote'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // passing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.itemSystemNote = null;
            this.target = null;
        }
    }
}
