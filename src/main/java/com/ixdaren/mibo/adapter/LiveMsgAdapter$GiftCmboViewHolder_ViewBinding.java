/*
 * Binds a LiveMsgAdapter.GiftCmboViewHolder the same way as the gift row. It needs item_msg_grad
 * and item_msg_name in the source view, assigns them to itemMsgGrad and itemMsgName, and sends
 * name-view clicks to the holder's onClick. unbind reverses this and throws if called a second
 * time.
 */
package com.ixdaren.mibo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;

public class LiveMsgAdapter$GiftCmboViewHolder_ViewBinding<T extends LiveMsgAdapter.GiftCmboViewHolder> implements Unbinder {
    protected T target;
    private View clickView;

    public LiveMsgAdapter$GiftCmboViewHolder_ViewBinding(final T target, View source) {
        this.target = target;
        target.itemMsgGrad = Utils.findRequiredViewAsType(source, R.id.item_msg_grad, "field 'itemMsgGrad'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.item_msg_name, "field 'itemMsgName' and method 'onClick'");
        target.itemMsgName = Utils.castView(view, R.id.item_msg_name, "field 'itemMsgName'", TextView.class);
        this.clickView = view;
        // Debounced: taps that arrive before the main thread runs again are dropped, so only the
        // first of them reaches onClick.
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
