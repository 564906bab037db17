/*
 * Copies seven views from the row into GuardListViewHolder's fields and nulls them on unbind. Each
 * lookup checks both that the id is present and that the view has the right type, and throws with
 * the quoted field name on failure. A layout change that drops or retypes one of these views
 * therefore fails at bind time, not later.
 */
package com.ixdaren.mibo.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;

public class GuardListViewHolder_ViewBinding<T extends GuardListViewHolder> implements Unbinder {
    protected T target;

    public GuardListViewHolder_ViewBinding(T target, View view) {
        this.target = target;

        target.imgTopThree = Utils.findRequiredViewAsType(view, R.id.img_top_three, "field 'imgTopThree'", ImageView.class);
        target.tvSerialNum = Utils.findRequiredViewAsType(view, R.id.tv_serial_num, "field 'tvSerialNum'", TextView.class);
        target.itemPhotoImg = Utils.findRequiredViewAsType(view, R.id.item_photo_img, "field 'itemPhotoImg'", SimpleDraweeView.class);
        target.tvNickname = Utils.findRequiredViewAsType(view, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.itemSexImg = Utils.findRequiredViewAsType(view, R.id.item_sex_img, "field 'itemSexImg'", ImageView.class);
        target.tvDiamondNum = Utils.findRequiredViewAsType(view, R.id.tv_diamond_num, "field 'tvDiamondNum'", TextView.class);
        // The rank view is bound as an ImageView, so the layout must match that type.
        target.tvRank = Utils.findRequiredViewAsType(view, R.id.item_tv_rank, "field 'tvRank'", ImageView.class);

    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.imgTopThree = null;
        target.tvSerialNum = null;
        target.itemPhotoImg = null;
        target.tvNickname = null;
        target.itemSexImg = null;
        target.tvDiamondNum = null;
        target.tvRank = null;

        // Nulling the target last releases the holder and arms the guard above.
        this.target = null;
    }
}
