/*
 * Shows a separate empty view in place of the list while the adapter holds too few items. An
 * observer registered on the current adapter reruns the check after full changes and insertions,
 * and setEmptyView runs it at once. Each check gives the list and the empty view opposite
 * visibilities.
 */
package com.ixdaren.mibo.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class LiveEmptyRecyclerView extends RecyclerView {
    private View emptyView;
    /**
     * Item count at or below which the empty view shows. With the default of 1, a list holding a
     * single item still counts as empty.
     */
    private int minShowSize = 1;

    public LiveEmptyRecyclerView(Context context) {
        super(context);
    }

    public LiveEmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveEmptyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    //Monitor data change
    private final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            updateEmptyState();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            updateEmptyState();
        }

    };

    @Override
    public void setAdapter(Adapter adapter) {
        // Moves the observer from the old adapter to the new one, so a replaced adapter no longer
        // toggles this view.
        Adapter old = getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(dataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
    }

    final void updateEmptyState() {
        if (emptyView != null && getAdapter() != null) {
            // With minShowSize 1, one item shows the empty view and hides the list, while two
            // items show the list; nothing happens until both an empty view and an adapter are
            // set.
            final boolean emptyViewVisible = getAdapter().getItemCount() <= minShowSize;
            emptyView.setVisibility(emptyViewVisible ? VISIBLE : GONE);
            setVisibility(emptyViewVisible ? GONE : VISIBLE);
        }
    }

    public void setMinShowSize(int emptyShowSize) {
        this.minShowSize = emptyShowSize;
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyState();
    }
}
