/*
 * Shows either a province list or a city list in one RecyclerView, switching on listType.
 * setProvinces or setCitys replaces the matching list, records which list is active and refreshes
 * the view. getItemCount and bindItem both read listType, so the row count and the names shown
 * come from the same list. Until a setter has run, listType stays -1 and the adapter reports zero
 * rows.
 */
package com.ixdaren.mibo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.holder.OptCityViewHolder;
import com.ixdaren.mibo.listener.OnItemClickListener;
import com.ixdaren.mibo.thirdparty.greedao.Citys;
import com.ixdaren.mibo.thirdparty.greedao.Provinces;

import java.util.ArrayList;
import java.util.List;

public class OptCityAdapter extends RecyclerView.Adapter<OptCityViewHolder> {

    private Context context;
    private List<Provinces> provinces;
    private List<Citys> citys;

    /**
     * -1 means nothing loaded, 1 provinces, 2 cities; any other value gives zero rows and binds no
     * name.
     */
    private int listType=-1;

    private OnItemClickListener itemClickListener = null;



    public OptCityAdapter(Context context) {
        this.context = context;
        provinces= new ArrayList<>();
        citys=new ArrayList<>();

    }


    @Override
    public OptCityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(OptCityViewHolder holder, int position) {
        bindItem(holder,position);
    }

    public OptCityViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_opt_city, parent, false);
        return new OptCityViewHolder(view);
    }

    public void bindItem(OptCityViewHolder holder, int position) {
        // The listener is attached on every bind, so one set after rows already exist reaches them
        // the next time they are bound.
        if(itemClickListener!=null){
            holder.setOnItemClickListener(itemClickListener);
        }
        switch (listType){
            case 1:
                holder.mNameView.setText(provinces.get(position).getName());
                break;
            case 2:
                holder.mNameView.setText(citys.get(position).getName());
                break;
        }

    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list do
     * not appear until this runs again. A null argument throws NullPointerException in the loop.
     * The city list is kept but is no longer displayed.
     */
    public void setProvinces(List<Provinces> provinces) {
        this.provinces.clear();
        for(Provinces p:provinces){
            this.provinces.add(p);
        }
        listType=1;
        notifyDataSetChanged();
    }


    public void setCitys(List<Citys> citys) {
        this.citys.clear();
        for(Citys c :citys){
            this.citys.add(c);
        }
        listType=2;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Tells which list positions currently index: 1 for provinces, 2 for cities, -1 for none.
     */
    public int getListType(){
        return listType;
    }

    @Override
    public int getItemCount() {
        int size=0;
        switch (listType) {
            case 1:
                size= provinces.size();
                break;
            case 2:
                size= citys.size();
                break;
            }
        return size;
    }
}
