/*
 * Looks up the five views of a gift cell by id in the item's root view and stores them in the
 * holder's fields, then clears them again on unbind. All lookups happen once, in the constructor.
 * unbind may run only once, because a second call finds target null and throws.
 */
package com.ixdaren.mibo.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;

public class GiftPanelAdapter$GiftPanelViewHolder_ViewBinding<T extends GiftPanelAdapter.GiftPanelViewHolder>
        implements Unbinder {
    protected T target;

    public GiftPanelAdapter$GiftPanelViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view is not of
        // the given class. The quoted field name is used in that error message.
        target.itemGiftPanelImg = Utils.findRequiredViewAsType(source, R.id.item_gift_panel_img, "field 'itemGiftPanelImg'", SimpleDraweeView.class);
        target.itemGiftPanelPrice = Utils.findRequiredViewAsType(source, R.id.item_gift_panel_price, "field 'itemGiftPanelPrice'", TextView.class);
        target.itemGiftPanelExp = Utils.findRequiredViewAsType(source, R.id.item_gift_panel_exp, "field 'itemGiftPanelExp'", TextView.class);
        target.itemGiftPanelCombo = Utils.findRequiredViewAsType(source, R.id.item_gift_panel_combo, "field 'itemGiftPanelCombo'", TextView.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.item_gift_panel_cb, "field 'checkBox'", CheckBox.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.itemGiftPanelImg = null;
        target.itemGiftPanelPrice = null;
        target.itemGiftPanelExp = null;
        target.itemGiftPanelCombo = null;
        target.checkBox = null;

        // Nulling target is what makes a repeated unbind fail with IllegalStateException.
        this.target = null;
    }
}
