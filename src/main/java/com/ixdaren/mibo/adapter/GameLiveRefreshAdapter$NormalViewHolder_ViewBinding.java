/*
 * Binds the views of one live-list row to a NormalViewHolder and routes clicks on four of them to
 * the holder's onClick; unbind reverses the work. Each view is looked up by id in source and cast
 * to the field's type. Only the four clickable ones also get a private reference and a debouncing
 * listener. The share view has no holder field and exists only in this binding. unbind nulls the
 * fifteen holder fields, detaches the four listeners through the private references, then clears
 * target so a second call throws.
 */
package com.ixdaren.mibo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;

public class GameLiveRefreshAdapter$NormalViewHolder_ViewBinding<T extends GameLiveRefreshAdapter.NormalViewHolder>
        implements Unbinder {
    /**
     * Set in the constructor and nulled at the end of unbind; the null check in unbind uses it to
     * detect a repeated call.
     */
    protected T target;
    /**
     * Private handles to the clickable views. unbind detaches their listeners after the holder
     * fields are already null, and the share view is held nowhere else.
     */
    private View itemLivelistHeadView;
    private View itemLivelistImgView;
    private View itemLivelistPayView;
    private View itemLivelistShareView;

    public GameLiveRefreshAdapter$NormalViewHolder_ViewBinding(final T target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.item_livelist_head, "field 'itemLivelistHead' and method 'onClick'");
        target.itemLivelistHead = Utils.castView(view, R.id.item_livelist_head, "field 'itemLivelistHead'", SimpleDraweeView.class);
        this.itemLivelistHeadView = view;
        // Each clickable view's listener forwards every accepted click to the holder's onClick,
        // which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Views without a click handler go through findRequiredViewAsType, which looks up and
        // casts in one step and keeps no extra reference here.
        target.itemLivelistName = Utils.findRequiredViewAsType(source, R.id.item_livelist_name, "field 'itemLivelistName'", TextView.class);
        target.itemLivelistSex = Utils.findRequiredViewAsType(source, R.id.item_livelist_sex, "field 'itemLivelistSex'", ImageView.class);
        target.itemLivelistLocation = Utils.findRequiredViewAsType(source, R.id.item_livelist_location, "field 'itemLivelistLocation'", TextView.class);
        target.itemLivelistType = Utils.findRequiredViewAsType(source, R.id.item_livelist_type, "field 'itemLivelistType'", ImageView.class);
        target.itemLivelistPlayNumber = Utils.findRequiredViewAsType(source, R.id.item_livelist_play_number, "field 'itemLivelistPlayNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.item_livelist_img, "field 'itemLivelistImg' and method 'onClick'");
        target.itemLivelistImg = Utils.castView(view, R.id.item_livelist_img, "field 'itemLivelistImg'", SimpleDraweeView.class);
        this.itemLivelistImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.itemLivelistDiam = Utils.findRequiredViewAsType(source, R.id.item_livelist_diam, "field 'itemLivelistDiam'", TextView.class);
        view = Utils.findRequiredView(source, R.id.item_livelist_pay, "field 'itemLivelistPay' and method 'onClick'");
        target.itemLivelistPay = Utils.castView(view, R.id.item_livelist_pay, "field 'itemLivelistPay'", TextView.class);
        this.itemLivelistPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.itemLivelistNote = Utils.findRequiredViewAsType(source, R.id.item_livelist_note, "field 'itemLivelistNote'", TextView.class);
        target.itemLivelistTime = Utils.findRequiredViewAsType(source, R.id.item_livelist_time, "field 'itemLivelistTime'", TextView.class);
        target.itemLivelistPople = Utils.findRequiredViewAsType(source, R.id.item_livelist_pople, "field 'itemLivelistPople'", TextView.class);
        target.itemLivelistTicketLayout = Utils.findRequiredViewAsType(source, R.id.item_livelist_ticket_layout, "field 'itemLivelistTicketLayout'", LinearLayout.class);
        // Field and id names differ here: mPlayView is the item_livelist_play view and tvStartSime
        // is the tv_start_time view. Both are package-private on the holder, which this class can
        // reach because it is in the same package.
        target.mPlayView = Utils.findRequiredViewAsType(source, R.id.item_livelist_play, "field 'mPlayView'", TextView.class);
        target.tvStartSime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartSime'", TextView.class);
        // The share view is bound for its click only, so the description names just the method,
        // and the view is kept solely in this binding.
        this.itemLivelistShareView = Utils.findRequiredView(source, R.id.item_livelist_share, "method 'onClick'");
        this.itemLivelistShareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        T t;
        // Unbinding twice is rejected rather than ignored.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t = this.target;
        t.itemLivelistHead = null;
        t.itemLivelistName = null;
        t.itemLivelistSex = null;
        t.itemLivelistLocation = null;
        t.itemLivelistType = null;
        t.itemLivelistPlayNumber = null;
        t.itemLivelistImg = null;
        t.itemLivelistDiam = null;
        t.itemLivelistPay = null;
        t.itemLivelistNote = null;
        t.itemLivelistTime = null;
        t.itemLivelistPople = null;
        t.itemLivelistTicketLayout = null;
        t.mPlayView = null;
        t.tvStartSime = null;
        // Listeners come off after the fields are cleared, using the private handles rather than
        // the holder's now-null fields.
        this.itemLivelistHeadView.setOnClickListener(null);
        this.itemLivelistHeadView = null;
        this.itemLivelistImgView.setOnClickListener(null);
        this.itemLivelistImgView = null;
        this.itemLivelistPayView.setOnClickListener(null);
        this.itemLivelistPayView = null;
        this.itemLivelistShareView.setOnClickListener(null);
        this.itemLivelistShareView = null;
        this.target = null;
    }
}
