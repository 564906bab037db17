/*
 * Fills BlacklistViewHolder's six view fields from the row view and clears them again on unbind.
 * No click listeners are set here, because the holder wires the delete click itself. Each lookup
 * needs the id to exist and the view to have the stated type, and throws otherwise.
 */
package com.ixdaren.mibo.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;

public class BlacklistViewHolder_ViewBinding<T extends BlacklistViewHolder> implements Unbinder {
    protected T target;

    public BlacklistViewHolder_ViewBinding(T target, View view) {
        this.target = target;

        target.imgPhoto = Utils.findRequiredViewAsType(view, R.id.item_photo_img, "field 'imgPhoto'", SimpleDraweeView.class);
        target.tvNickname = Utils.findRequiredViewAsType(view, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.imgSex = Utils.findRequiredViewAsType(view, R.id.item_sex_img, "field 'imgSex'", ImageView.class);
        target.tvLocation = Utils.findRequiredViewAsType(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.imgDel = Utils.findRequiredViewAsType(view, R.id.item_del_img, "field 'imgDel'", ImageView.class);
        target.tvRank = Utils.findRequiredViewAsType(view, R.id.item_tv_rank, "field 'tvRank'", ImageView.class);

    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here because the first one nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.imgPhoto = null;
        target.tvNickname = null;
        target.imgSex = null;
        target.tvLocation = null;
        target.imgDel = null;
        target.tvRank = null;


        // Dropping the target releases the holder and marks this binding as used.
        this.target = null;
    }
}
