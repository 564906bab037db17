/*
 * Butter Knife binding for GuardActivity. The constructor assigns seven view fields and wires both
 * ranking radio buttons to target.onClick, and unbind undoes all of this. The two button views are
 * kept in fields so that unbind can remove their listeners. findRequiredView and
 * findRequiredViewAsType throw if an id is missing, so the layout must contain every listed id.
 */
package com.ixdaren.mibo.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.widget.NoScrollViewPager;

public class GuardActivity_ViewBinding<T extends GuardActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can clear the click listener set in the constructor.
     */
    private View todayRankingView;
    private View allRankingView;

    public GuardActivity_ViewBinding(final T target, View view) {
        this.target = target;

        target.toolbarTitleTxt = Utils.findRequiredViewAsType(view, R.id.toolbar_title_txt, "field 'toolbarTitleTxt'", TextView.class);
        target.toolbarRightText = Utils.findRequiredViewAsType(view, R.id.toolbar_right_text, "field 'toolbarRightText'", TextView.class);
        target.mRightBtn = Utils.findRequiredViewAsType(view, R.id.toolbar_right, "field 'mRightBtn'", FrameLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rgGuard = Utils.findRequiredViewAsType(view, R.id.rg_guard, "field 'rgGuard'", RadioGroup.class);
        target.tvGuardNum = Utils.findRequiredViewAsType(view, R.id.tv_guard_num, "field 'tvGuardNum'", TextView.class);
        target.vpGuard = Utils.findRequiredViewAsType(view, R.id.vp_guard, "field 'vpGuard'", NoScrollViewPager.class);
        View clickView = Utils.findRequiredView(view, R.id.rb_today_ranking, "method 'onClick'");
        todayRankingView = clickView;
        // DebouncingOnClickListener drops clicks that arrive before it re-enables, so a quick
        // burst of taps reaches onClick once.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p_view) {
                target.onClick(p_view);
            }
        });
        // clickView is reused for the second button. The first button stays reachable through
        // todayRankingView.
        clickView = Utils.findRequiredView(view, R.id.rb_all_ranking, "method 'onClick'");
        allRankingView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p_view) {
                target.onClick(p_view);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbarTitleTxt = null;
        target.toolbarRightText = null;
        target.mRightBtn = null;
        target.toolbar = null;
        target.rgGuard = null;
        target.tvGuardNum = null;
        target.vpGuard = null;

        // Removing the listeners drops the anonymous listeners' hold on target, so the buttons no
        // longer reference the activity.
        todayRankingView.setOnClickListener(null);
        todayRankingView = null;
        allRankingView.setOnClickListener(null);
        allRankingView = null;

        // Cleared last, so a repeated unbind hits the IllegalStateException check.
        this.target = null;
    }
}
