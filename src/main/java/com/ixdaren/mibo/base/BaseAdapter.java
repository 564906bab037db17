/*
 * Feeds a list to RecyclerView with a single view type. Creating a row goes to createViewHolder,
 * and binding passes list.get(position) to bindViewHolder. The list is held by reference, so
 * callers change it and then notify the adapter. The click listener is only stored here, for
 * subclasses to fetch when they bind.
 */
package com.ixdaren.mibo.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixdaren.mibo.listener.OnItemClickListener;

import java.util.List;

/**
 * A list adapter of one item kind: subclasses make and fill the holders.
 */
public abstract class BaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<?> list;
    private OnItemClickListener onItemClickListener;

    public BaseAdapter(Context context, List<?> list) {
        this.context = context;
        this.list = list;
    }

    public Context getContext() {
        return context;
    }

    protected abstract RecyclerView.ViewHolder createViewHolder(ViewGroup parent);

    protected abstract void bindViewHolder(RecyclerView.ViewHolder holder, Object item);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row gets the same kind of holder.
        return createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder(holder, list.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached with it.
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }
}
