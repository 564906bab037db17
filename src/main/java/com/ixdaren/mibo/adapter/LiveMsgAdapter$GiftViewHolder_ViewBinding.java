/*
 * Connects a LiveMsgAdapter.GiftViewHolder to the gift row. The level icon and name views are
 * looked up by id and written to itemMsgGrad and itemMsgName, and the name view's clicks are
 * forwarded to the holder's onClick. clickView keeps that name view so unbind can remove the
 * listener.
 */
package com.ixdaren.mibo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;

public class LiveMsgAdapter$GiftViewHolder_ViewBinding<T extends LiveMsgAdapter.GiftViewHolder> implements Unbinder {
    protected T target;
    private View clickView;

    public LiveMsgAdapter$GiftViewHolder_ViewBinding(final T target, View source) {
        this.target = target;
        target.itemMsgGrad = Utils.findRequiredViewAsType(source, R.id.item_msg_grad, "field 'itemMsgGrad'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.item_msg_name, "field 'itemMsgName' and method 'onClick'");
        target.itemMsgName = Utils.castView(view, R.id.item_msg_name, "field 'itemMsgName'", TextView.class);
        this.clickView = view;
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
            // The anonymous listener holds target, so removing it drops the view's link back to
            // the holder.
            this.clickView.setOnClickListener(null);
            this.clickView = null;
            this.target = null;
        }
    }
}
