/*
 * Binder for MiboRefreshFooterView that finds the prompt text, success icon and progress bar in
 * source by id and assigns them to the target's fields; unbind sets them and the target to null.
 */
package com.ixdaren.mibo.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;

public class MiboRefreshFooterView_ViewBinding<T extends MiboRefreshFooterView> implements Unbinder {
  protected T target;

  public MiboRefreshFooterView_ViewBinding(T target, View source) {
    this.target = target;

    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tvLoadMore, "field 'tvLoadMore'", TextView.class);
    target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.ivSuccess, "field 'ivSuccess'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLoadMore = null;
    target.ivSuccess = null;
    target.progressBar = null;

    this.target = null;
  }
}
