/*
 * Abstract base for adapters that have an optional header row ahead of the data rows. Subclasses
 * supply the data count, the header and item holder factories, and item binding. createHolder uses
 * the header factory for viewType 0 when a header view exists. bindHolder binds only content
 * holders, shifting the position past the header before calling bindItemHolder. Holders extend
 * HeaderHolderImpl, whose holderType decides whether they bind views, handle clicks and are bound.
 */
package com.ixdaren.mibo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ixdaren.mibo.listener.OnItemClickListener;
import com.ixdaren.mibo.util.Logger;

@Deprecated
public abstract class HeaderAdapterImpl<T extends HeaderAdapterImpl.HeaderHolderImpl> extends
        RecyclerView.Adapter{

    private Context context;
    private OnItemClickListener itemClickListener;

    private View headerView;

    @Override
    public int getItemCount() {
        // For example, 10 data rows with a header give 11 rows, and without a header 10.
        return getHeaderView() == null ? getDataCount() : getDataCount() + 1;
    }

    /**
     * 返回头部布局数量
     * 
     * @return
     */
    protected abstract int getHeaderCount();

    public View getHeaderView() {
        return headerView;
    }

    /**
     * 返回数据的数量
     * 
     * @return
     */
    protected abstract int getDataCount();

    protected abstract T createHeaderHolder(ViewGroup parent);

    protected abstract T createItemHolder(ViewGroup parent);

    protected abstract void bindItemHolder(T holder, int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is captured from the parent when a holder is created, so getContext returns
        // null until the first holder exists.
        context = parent.getContext();
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast is unchecked, so both factories must return holders of type T.
        bindHolder((T) holder, position);
    }

    public T createHolder(ViewGroup parent, int viewType) {
        if (getHeaderView() != null && viewType == 0) {
            return createHeaderHolder(parent);
        } else {
            return createItemHolder(parent);
        }
    }

    public void bindHolder(T holder, int position) {
        // Only holders created with type 1 are bound. Type 0 holders just log the position, and
        // other types are ignored.
        if (((HeaderAdapterImpl.HeaderHolderImpl) holder).holderType == 1) {
            if (holder instanceof HeaderAdapterImpl.HeaderHolderImpl) {
                if(getHeaderView()!=null){
                    // Subtracting one turns an adapter position into a data index. For example,
                    // adapter position 3 with a header binds data index 2.
                    bindItemHolder(holder, position - 1);
                }else{
                    bindItemHolder(holder, position);
                }

            }
        } else if (((HeaderAdapterImpl.HeaderHolderImpl) holder).holderType == 0) {
            Logger.log("position:" + position);
        }

    }

    @Override
    public int getItemViewType(int position) {
        if (getHeaderView() != null && position == 0) {
        } else {
        }
        return 0;
    }

    public Context getContext() {
        return context;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * header 或item的holder根基类
     */
    public abstract class HeaderHolderImpl extends RecyclerView.ViewHolder  implements View.OnClickListener{
        /**
         *类型 0:头部 1：主体内容
         */
        private int holderType;

        /**
         * viewType 0 marks a header holder, which skips view binding and click handling, so only
         * content holders report clicks.
         */
        public HeaderHolderImpl(View itemView, int viewType) {
            super(itemView);
            holderType = viewType;
            if(viewType!=0){
                ButterKnife.bind(this,itemView);
                itemView.setOnClickListener(this);
            }

        }


        @Override
        public void onClick(View v) {
            // This applies the same header shift as bindHolder, so the listener receives the data
            // index, not the adapter position.
            if(getHeaderView()!=null){
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, getAdapterPosition()-1 );

                }
            }else{
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, getAdapterPosition());
                }
            }



        }
    }
}
