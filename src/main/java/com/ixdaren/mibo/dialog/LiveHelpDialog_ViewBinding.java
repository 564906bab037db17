/*
 * Binds the help image view into a LiveHelpDialog and routes debounced taps on the exit view to
 * its no-argument onClick. unbind clears the image field and the exit listener.
 */
package com.ixdaren.mibo.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;

public class LiveHelpDialog_ViewBinding<T extends LiveHelpDialog> implements Unbinder {
  protected T target;

  private View exitView;

  public LiveHelpDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.help_img, "field 'imageView'", ImageView.class);
    View button = Utils.findRequiredView(source, R.id.dl_help_exit, "method 'onClick'");
    exitView = button;
    button.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes no View here, which matches the dialog's single-button handler.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, since target is cleared last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;

    exitView.setOnClickListener(null);
    exitView = null;

    this.target = null;
  }
}
