/*
 * Wires a BannerViewHolder's four header LinearLayouts to its fields and sends their clicks to the
 * holder's onClick, then undoes all of it in unbind. The constructor handles the views one at a
 * time. It looks up the required view by id, casts it into the holder field, keeps a private copy
 * and attaches a debouncing listener that suppresses rapid repeat clicks. unbind clears the holder
 * fields, detaches each listener through the private copies, and finally nulls target, so a
 * binding can be unbound only once.
 */
package com.ixdaren.mibo.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;

public class GameLiveRefreshAdapter$BannerViewHolder_ViewBinding<T extends GameLiveRefreshAdapter.BannerViewHolder>
        implements Unbinder {
    /**
     * Non-null from construction until unbind; null is the marker that the bindings were cleared.
     */
    protected T target;
    /**
     * Private copies of the clickable views, kept so unbind can still reach them to drop their
     * listeners after the holder's own fields are nulled.
     */
    private View liSignView;
    private View liDrawView;
    private View liHomeTaskView;
    private View liHomeVipView;

    public GameLiveRefreshAdapter$BannerViewHolder_ViewBinding(final T target, View source) {
        this.target = target;
        // findRequiredView throws if the id is missing from source; the description string names
        // the field and method in that error.
        View view = Utils.findRequiredView(source, R.id.li_sign, "field 'liSign' and method 'onClick'");
        target.liSign = Utils.castView(view, R.id.li_sign, "field 'liSign'", LinearLayout.class);
        this.liSignView = view;
        // Each header view's listener forwards every accepted click to the holder's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.li_draw, "field 'liDraw' and method 'onClick'");
        target.liDraw = Utils.castView(view, R.id.li_draw, "field 'liDraw'", LinearLayout.class);
        this.liDrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.li_home_task, "field 'liHomeTask' and method 'onClick'");
        target.liHomeTask = Utils.castView(view, R.id.li_home_task, "field 'liHomeTask'", LinearLayout.class);
        this.liHomeTaskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.li_home_vip, "field 'liHomeVip' and method 'onClick'");
        target.liHomeVip = Utils.castView(view, R.id.li_home_vip, "field 'liHomeVip'", LinearLayout.class);
        this.liHomeVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        T t;
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t = this.target;
        t.liSign = null;
        t.liDraw = null;
        t.liHomeTask = null;
        t.liHomeVip = null;
        // Listeners are removed through the private copies because t's fields were nulled just
        // above.
        this.liSignView.setOnClickListener(null);
        this.liSignView = null;
        this.liDrawView.setOnClickListener(null);
        this.liDrawView = null;
        this.liHomeTaskView.setOnClickListener(null);
        this.liHomeTaskView = null;
        this.liHomeVipView.setOnClickListener(null);
        this.liHomeVipView = null;
        this.target = null;
    }
}
