/*
 * Connects a GiftPanelView to its inflated layout. The constructor finds each required view by id,
 * casts it into the panel's fields and loads the balance format string. It also attaches debounced
 * click listeners that forward to the panel's onClick. unbind reverses this: it nulls those
 * fields, detaches the four listeners and drops the target, so a second call throws
 * IllegalStateException. findRequiredView throws when an id is missing, so the layout must contain
 * all six ids.
 */
package com.ixdaren.mibo.widget;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;

public class GiftPanelView_ViewBinding<T extends GiftPanelView> implements Unbinder {
    protected T target;

    /**
     * These views are kept only so that unbind can detach their click listeners.
     */
    private View diamondView;
    private View doubleHitView;
    private View sendView;
    private View closeView;

    public GiftPanelView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.giftVp = Utils.findRequiredViewAsType(source, R.id.gift_vp, "field 'giftVp'", ViewPager.class);
        target.giftInd = Utils.findRequiredViewAsType(source, R.id.gift_ind, "field 'giftInd'", IndicatorView.class);
        view = Utils.findRequiredView(source, R.id.gift_diam, "field 'giftDiam' and method 'onClick'");
        target.giftDiam = Utils.castView(view, R.id.gift_diam, "field 'giftDiam'", TextView.class);
        diamondView = view;
        // Each listener forwards a debounced click to the panel's onClick with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The double-hit button also forwards its clicks to onClick, whose switch has no case for
        // this id, so those clicks end in the default branch and do nothing.
        view = Utils.findRequiredView(source, R.id.gift_double_hit, "field 'doubleHitButton' and method 'onClick'");
        target.doubleHitButton = Utils.castView(view, R.id.gift_double_hit, "field 'doubleHitButton'", DoubleHitButton.class);
        doubleHitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.gift_send, "field 'mSendBtn' and method 'onClick'");
        target.mSendBtn = Utils.castView(view, R.id.gift_send, "field 'mSendBtn'", Button.class);
        sendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Only a listener is bound for the close view; the panel has no field for it.
        view = Utils.findRequiredView(source, R.id.gift_close, "method 'onClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Read from resources once, when binding; unbind leaves it in place.
        target.mMoneyStr = source.getResources().getString(R.string.live_gift_panel_fomat);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.giftVp = null;
        target.giftInd = null;
        target.giftDiam = null;
        target.doubleHitButton = null;
        target.mSendBtn = null;

        // Each listener captures the target, so listeners are detached before the references are
        // dropped; otherwise the views would still hold the panel.
        diamondView.setOnClickListener(null);
        diamondView = null;
        doubleHitView.setOnClickListener(null);
        doubleHitView = null;
        sendView.setOnClickListener(null);
        sendView = null;
        closeView.setOnClickListener(null);
        closeView = null;

        this.target = null;
    }
}
