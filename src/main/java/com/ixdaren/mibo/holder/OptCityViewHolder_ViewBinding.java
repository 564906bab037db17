/*
 * Fills and clears OptCityViewHolder's single name view. The constructor throws
 * IllegalStateException if R.id.item_opt_city_name is missing or is not a TextView; unbind nulls
 * the field and the target, and a second call throws.
 */
package com.ixdaren.mibo.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;

public class OptCityViewHolder_ViewBinding<T extends OptCityViewHolder> implements Unbinder {
  protected T target;

  public OptCityViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mNameView = Utils.findRequiredViewAsType(source, R.id.item_opt_city_name, "field 'mNameView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNameView = null;

    this.target = null;
  }
}
