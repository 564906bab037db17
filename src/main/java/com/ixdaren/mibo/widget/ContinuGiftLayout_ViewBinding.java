/*
 * Assigns ContinuGiftLayout's two slot fields from the child views gift_1 and gift_2 and clears
 * them on unbind. ButterKnife.bind in that layout creates this.
 */
package com.ixdaren.mibo.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;

public class ContinuGiftLayout_ViewBinding<T extends ContinuGiftLayout> implements Unbinder {
  protected T target;

  public ContinuGiftLayout_ViewBinding(T target, View source) {
    this.target = target;

    // A missing child or one of another type makes the lookup throw, naming the field.
    target.mFirstItemGift = Utils.findRequiredViewAsType(source, R.id.gift_1, "field 'mFirstItemGift'", ContinuGiftView.class);
    target.mSecondItemGift = Utils.findRequiredViewAsType(source, R.id.gift_2, "field 'mSecondItemGift'", ContinuGiftView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFirstItemGift = null;
    target.mSecondItemGift = null;

    this.target = null;
  }
}
