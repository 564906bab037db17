/*
 * Binds the WelcomeActivity layout's views and skip-label format string into the activity,
 * implementing ButterKnife's Unbinder. The image, the skip label and the extra view each get a
 * debounced listener that calls the same onClick, which tells them apart by view id. unbind clears
 * the view fields and the three listeners, and it can run only once. The format string is left in
 * place.
 */
package com.ixdaren.mibo.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;

public class WelcomeActivity_ViewBinding<T extends WelcomeActivity> implements Unbinder {
    protected T target;

    /**
     * The three click views are held only so unbind can detach their listeners.
     */
    private View imageClickView;
    private View jumpClickView;
    private View knowClickView;

    public WelcomeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // If the id is absent from the layout, each required lookup fails with a message naming
        // the field and onClick.
        View view = Utils.findRequiredView(source, R.id.welcome_img, "field 'simpleDraweeView' and method 'onClick'");
        target.simpleDraweeView = Utils.castView(view, R.id.welcome_img, "field 'simpleDraweeView'", SimpleDraweeView.class);
        imageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view1 = Utils.findRequiredView(source, R.id.welcome_jump, "field 'mJumpView' and method 'onClick'");
        target.mJumpView = Utils.castView(view1, R.id.welcome_jump, "field 'mJumpView'", TextView.class);
        jumpClickView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.welcome_know, "field 'mKnowView' and method 'onClick'");
        target.mKnowView = Utils.castView(view2, R.id.welcome_know, "field 'mKnowView'", LinearLayout.class);
        knowClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mChannelView = Utils.findRequiredViewAsType(source, R.id.welcome_channle, "field 'mChannelView'", ImageView.class);
        target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
        // Resolved from the source view's resources at bind time; unbind does not clear it.
        target.JUMP_FOMAT = source.getResources().getString(R.string.welcome_jump_str);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails fast instead of dereferencing click views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.simpleDraweeView = null;
        target.mJumpView = null;
        target.mKnowView = null;
        target.mChannelView = null;
        target.tvVersionName = null;

        imageClickView.setOnClickListener(null);
        imageClickView = null;
        jumpClickView.setOnClickListener(null);
        jumpClickView = null;
        knowClickView.setOnClickListener(null);
        knowClickView = null;

        // Cleared last; this null is what the check above tests.
        this.target = null;
    }
}
