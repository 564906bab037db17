/*
 * Fills the choice row holder's position, name, money and check box fields from the inflated item
 * view, and sets them back to null on unbind. Each lookup throws if its id is missing or has a
 * different view type. Calling unbind twice throws because target has already been cleared.
 */
package com.ixdaren.mibo.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;

public class ChoiceAdapter$ChoiceViewholder_ViewBinding<T extends ChoiceAdapter.ChoiceViewholder> implements Unbinder {
  protected T target;

  public ChoiceAdapter$ChoiceViewholder_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run in field order, so a failure names the first missing field in its message.
    target.itemChoicePos = Utils.findRequiredViewAsType(source, R.id.item_choice_pos, "field 'itemChoicePos'", TextView.class);
    target.itemChoiceName = Utils.findRequiredViewAsType(source, R.id.item_choice_name, "field 'itemChoiceName'", TextView.class);
    target.itemChoiceMoney = Utils.findRequiredViewAsType(source, R.id.item_choice_money, "field 'itemChoiceMoney'", TextView.class);
    target.itemChoiceCheck = Utils.findRequiredViewAsType(source, R.id.item_choice_check, "field 'itemChoiceCheck'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting the fields to null drops the holder's references to the views once the binding is
    // released.
    target.itemChoicePos = null;
    target.itemChoiceName = null;
    target.itemChoiceMoney = null;
    target.itemChoiceCheck = null;

    this.target = null;
  }
}
