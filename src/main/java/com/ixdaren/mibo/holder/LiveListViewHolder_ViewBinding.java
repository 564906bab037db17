/*
 * Binds LiveListViewHolder. The constructor looks up thirteen view fields in the row and sets
 * debounced click listeners on the head, image, pay and share views, each of which calls the
 * holder's onClick. The four clickable views are kept in this object so unbind can remove their
 * listeners after nulling the holder's fields. Lookups throw when an id is missing or has the
 * wrong type, so the layout must contain every listed view. unbind may run only once.
 */
package com.ixdaren.mibo.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;

public class LiveListViewHolder_ViewBinding<T extends LiveListViewHolder> implements Unbinder {
    protected T target;

    /**
     * These four references exist only so unbind can detach the listeners; the holder has no field
     * for the share view.
     */
    private View headView;
    private View imgView;
    private View payView;
    private View shareView;

    /**
     * target is final because each anonymous listener captures it and calls onClick on it.
     */
    public LiveListViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A view that has both a field and a click handler is found once with findRequiredView and
        // then cast, so the same instance gets both the field and the listener.
        view = Utils.findRequiredView(source, R.id.item_livelist_head, "field 'itemLivelistHead' and method 'onClick'");
        target.itemLivelistHead = Utils.castView(view, R.id.item_livelist_head, "field 'itemLivelistHead'", SimpleDraweeView.class);
        headView = view;
        // Because of debouncing, a second tap that comes before the re-enable posted by the first
        // tap is dropped, so a quick double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.itemLivelistName = Utils.findRequiredViewAsType(source, R.id.item_livelist_name, "field 'itemLivelistName'", TextView.class);
        target.itemLivelistSex = Utils.findRequiredViewAsType(source, R.id.item_livelist_sex, "field 'itemLivelistSex'", ImageView.class);
        target.itemLivelistLocation = Utils.findRequiredViewAsType(source, R.id.item_livelist_location, "field 'itemLivelistLocation'", TextView.class);
        target.itemLivelistType = Utils.findRequiredViewAsType(source, R.id.item_livelist_type, "field 'itemLivelistType'", ImageView.class);
        target.itemLivelistPlayNumber = Utils.findRequiredViewAsType(source, R.id.item_livelist_play_number, "field 'itemLivelistPlayNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.item_livelist_img, "field 'itemLivelistImg' and method 'onClick'");
        target.itemLivelistImg = Utils.castView(view, R.id.item_livelist_img, "field 'itemLivelistImg'", SimpleDraweeView.class);
        imgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.itemLivelistDiam = Utils.findRequiredViewAsType(source, R.id.item_livelist_diam, "field 'itemLivelistDiam'", TextView.class);
        view = Utils.findRequiredView(source, R.id.item_livelist_pay, "field 'itemLivelistPay' and method 'onClick'");
        target.itemLivelistPay = Utils.castView(view, R.id.item_livelist_pay, "field 'itemLivelistPay'", TextView.class);
        payView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.itemLivelistNote = Utils.findRequiredViewAsType(source, R.id.item_livelist_note, "field 'itemLivelistNote'", TextView.class);
        target.itemLivelistTime = Utils.findRequiredViewAsType(source, R.id.item_livelist_time, "field 'itemLivelistTime'", TextView.class);
        target.itemLivelistPople = Utils.findRequiredViewAsType(source, R.id.item_livelist_pople, "field 'itemLivelistPople'", TextView.class);
        target.itemLivelistTicketLayout = Utils.findRequiredViewAsType(source, R.id.item_livelist_ticket_layout, "field 'itemLivelistTicketLayout'", LinearLayout.class);
        // The share view is looked up only for its click handler; it is never stored on the
        // holder.
        view = Utils.findRequiredView(source, R.id.item_livelist_share, "method 'onClick'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Rejects a second unbind once the target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.itemLivelistHead = null;
        target.itemLivelistName = null;
        target.itemLivelistSex = null;
        target.itemLivelistLocation = null;
        target.itemLivelistType = null;
        target.itemLivelistPlayNumber = null;
        target.itemLivelistImg = null;
        target.itemLivelistDiam = null;
        target.itemLivelistPay = null;
        target.itemLivelistNote = null;
        target.itemLivelistTime = null;
        target.itemLivelistPople = null;
        target.itemLivelistTicketLayout = null;

        // Listeners are removed before the references are dropped, since each one captures the
        // holder and would otherwise keep it reachable from the views.
        headView.setOnClickListener(null);
        headView = null;
        imgView.setOnClickListener(null);
        imgView = null;
        payView.setOnClickListener(null);
        payView = null;
        shareView.setOnClickListener(null);
        shareView = null;

        // Clearing the target last arms the single-use check at the top.
        this.target = null;
    }
}
