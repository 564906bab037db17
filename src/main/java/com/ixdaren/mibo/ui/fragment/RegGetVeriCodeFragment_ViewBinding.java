/*
 * Binds the phone-number field and sends clicks on the get-code button to the fragment's onClick
 * through ButterKnife's debouncing listener, which ignores rapid repeated clicks. The button is
 * kept so unbind can remove its listener as well as null the field. A second unbind throws
 * IllegalStateException.
 */
package com.ixdaren.mibo.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.widget.ClearEditText;

public class RegGetVeriCodeFragment_ViewBinding<T extends RegGetVeriCodeFragment> implements Unbinder {
  protected T target;

  private View button;

  public RegGetVeriCodeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", ClearEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_get_vericode, "method 'onClick'");
    button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phoneNumber = null;

    button.setOnClickListener(null);
    button = null;

    this.target = null;
  }
}
