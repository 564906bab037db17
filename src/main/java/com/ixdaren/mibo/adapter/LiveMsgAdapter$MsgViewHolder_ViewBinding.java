/*
 * Attaches a LiveMsgAdapter.MsgViewHolder to its text row: item_msg_grad becomes itemMsgGrad,
 * item_msg_name becomes itemMsgName, and clicks on the name view call the holder's onClick. A
 * missing id makes the constructor fail with a message naming the field. unbind clears both
 * fields, the listener and the target.
 */
package com.ixdaren.mibo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;

public class LiveMsgAdapter$MsgViewHolder_ViewBinding<T extends LiveMsgAdapter.MsgViewHolder> implements Unbinder {
    protected T target;
    private View clickView;

    public LiveMsgAdapter$MsgViewHolder_ViewBinding(final T target, View source) {
        this.target = target;
        target.itemMsgGrad = Utils.findRequiredViewAsType(source, R.id.item_msg_grad, "field 'itemMsgGrad'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.item_msg_name, "field 'itemMsgName' and method 'onClick'");
        target.itemMsgName = Utils.castView(view, R.id.item_msg_name, "field 'itemMsgName'", TextView.class);
        this.clickView = view;
        // Debounced: a second tap before the main thread runs again is dropped, so a double tap
        // fires onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.itemMsgGrad = null;
            target.itemMsgName = null;
            this.clickView.setOnClickListener(null);
            this.clickView = null;
            this.target = null;
        }
    }
}
