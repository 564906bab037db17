/*
 * Binds and clears PriceListViewHolder's single MyDiamondItemView field. The constructor throws
 * IllegalStateException if R.id.mdiv_item is missing or of another class; unbind nulls the field
 * and the target, and a second call throws.
 */
package com.ixdaren.mibo.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.widget.MyDiamondItemView;

public class PriceListViewHolder_ViewBinding<T extends PriceListViewHolder> implements Unbinder {
  protected T target;

  public PriceListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.myDiamondItemView = Utils.findRequiredViewAsType(source, R.id.mdiv_item, "field 'myDiamondItemView'", MyDiamondItemView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myDiamondItemView = null;

    this.target = null;
  }
}
