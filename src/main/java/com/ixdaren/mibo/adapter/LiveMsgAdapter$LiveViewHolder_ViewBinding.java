/*
 * Looks up the item_msg_system TextView in a LiveMsgAdapter.LiveViewHolder's row and assigns it to
 * itemSystemNote. unbind drops that reference and the target, after which the binding is spent.
 */
package com.ixdaren.mibo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;

public class LiveMsgAdapter$LiveViewHolder_ViewBinding<T extends LiveMsgAdapter.LiveViewHolder> implements Unbinder {
    protected T target;

    public LiveMsgAdapter$LiveViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.itemSystemNote = Utils.findRequiredViewAsType(source, R.id.item_msg_system, "field 'itemSystemNote'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind, so this check turns a double unbind into an
        // IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.itemSystemNote = null;
            this.target = null;
        }
    }
}
