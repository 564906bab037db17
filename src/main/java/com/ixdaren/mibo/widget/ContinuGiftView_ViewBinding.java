/*
 * Fills the five view fields of a ContinuGiftView with its children looked up by id, and sets them
 * to null on unbind. Each binding can therefore be unbound only once.
 */
package com.ixdaren.mibo.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;

public class ContinuGiftView_ViewBinding<T extends ContinuGiftView> implements Unbinder {
  protected T target;

  public ContinuGiftView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the stated type, and the quoted
    // field name appears in that error.
    target.ctGiftImg = Utils.findRequiredViewAsType(source, R.id.ct_gift_img, "field 'ctGiftImg'", SimpleDraweeView.class);
    target.ctGiftName = Utils.findRequiredViewAsType(source, R.id.ct_gift_name, "field 'ctGiftName'", TextView.class);
    target.ctGiftMsg = Utils.findRequiredViewAsType(source, R.id.ct_gift_msg, "field 'ctGiftMsg'", TextView.class);
    target.ctGiftGift = Utils.findRequiredViewAsType(source, R.id.ct_gift_gift, "field 'ctGiftGift'", SimpleDraweeView.class);
    target.ctGiftSize = Utils.findRequiredViewAsType(source, R.id.ct_gift_size, "field 'ctGiftSize'", StrokeTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, since the target reference is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ctGiftImg = null;
    target.ctGiftName = null;
    target.ctGiftMsg = null;
    target.ctGiftGift = null;
    target.ctGiftSize = null;

    this.target = null;
  }
}
