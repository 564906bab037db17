/*
 * Binds a SystemMsgActivity to its layout. The constructor looks up seven views by id and stores
 * them in the activity's fields, and unbind() sets those fields back to null and may be called
 * only once. No click listeners are installed, so there is nothing else to undo.
 */
package com.ixdaren.mibo.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ixdaren.mibo.R;

public class SystemMsgActivity_ViewBinding<T extends SystemMsgActivity> implements Unbinder {
    protected T target;

    public SystemMsgActivity_ViewBinding(T target, View source) {
        this.target = target;

        // An id missing from source, or a view of a different class, throws here, so the activity
        // never runs with one of these fields left null by a layout mismatch.
        target.toolbarTitleTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_title_txt, "field 'toolbarTitleTxt'", TextView.class);
        target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbar_right_text, "field 'toolbarRightText'", TextView.class);
        target.mRightBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'mRightBtn'", FrameLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
        target.rlPlaceholder = Utils.findRequiredViewAsType(source, R.id.rl_placeholder, "field 'rlPlaceholder'", RelativeLayout.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.live_list_swipe, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran; the field is cleared on the last line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbarTitleTxt = null;
        target.toolbarRightText = null;
        target.mRightBtn = null;
        target.toolbar = null;
        target.recyclerView = null;
        target.rlPlaceholder = null;
        target.swipeToLoadLayout = null;

        this.target = null;
    }
}
