/*
 * Wires a LiveHeadAdapter.LiveHeadViewHolder to its row view. The constructor requires the avatar
 * view item_live_head_img and the VIP icon view item_live_head_vip, and fails with a message
 * naming the field if either is absent. It stores them in mImageVIew and mVipLevelView and
 * forwards avatar clicks to the holder's onClick. unbind undoes all three steps and may run only
 * once.
 */
package com.ixdaren.mibo.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;

public class LiveHeadAdapter$LiveHeadViewHolder_ViewBinding<T extends LiveHeadAdapter.LiveHeadViewHolder> implements Unbinder {
    protected T target;
    private View clickView;

    public LiveHeadAdapter$LiveHeadViewHolder_ViewBinding(final T target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.item_live_head_img, "field 'mImageVIew' and method 'onClick'");
        target.mImageVIew = Utils.castView(view, R.id.item_live_head_img, "field 'mImageVIew'", SimpleDraweeView.class);
        this.clickView = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread has run
        // once more, so a double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mVipLevelView = Utils.findRequiredViewAsType(source, R.id.item_live_head_vip, "field 'mVipLevelView'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.mImageVIew = null;
            target.mVipLevelView = null;
            this.clickView.setOnClickListener(null);
            this.clickView = null;
            this.target = null;
        }
    }
}
