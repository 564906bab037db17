/*
 * Connects SearchActivity's view fields to the views in its layout and routes taps on the right
 * title button to onClilck. The constructor looks each id up in source, checks its type and
 * assigns the matching field; findRequired lookups throw when an id is missing or has the wrong
 * type. unbind reverses this by clearing the fields, removing the click listener and dropping the
 * target. A second unbind throws because target is already null.
 */
package com.ixdaren.mibo.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.widget.ClearableEditText;
import com.ixdaren.mibo.widget.MiboRefreshFooterView;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
	protected T target;

	private View titleRightView;

	public SearchActivity_ViewBinding(final T target, View source) {
		this.target = target;

		target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
		target.rlPlaceholder = Utils.findRequiredViewAsType(source, R.id.rl_placeholder, "field 'rlPlaceholder'", RelativeLayout.class);
		target.searchEdit = Utils.findRequiredViewAsType(source, R.id.searchEdit, "field 'searchEdit'", ClearableEditText.class);
		View view;
		view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onClilck'");
		target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
		// Kept so unbind can remove the listener after target.titleRight has been cleared.
		titleRightView = view;
		// DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a
		// quick double tap reaches onClilck only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClilck(p0);
			}
		});
		target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.live_list_swipe, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
		target.footerView = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'footerView'", MiboRefreshFooterView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.layoutTitle = null;
		target.rlPlaceholder = null;
		target.searchEdit = null;
		target.titleRight = null;
		target.swipeToLoadLayout = null;
		target.recyclerView = null;
		target.footerView = null;

		titleRightView.setOnClickListener(null);
		titleRightView = null;

		// Clearing target last turns any later unbind into the IllegalStateException above.
		this.target = null;
	}
}
