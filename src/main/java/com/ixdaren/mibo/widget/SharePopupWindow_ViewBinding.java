/*
 * Connects SharePopupWindow to its inflated layout: the constructor looks up each share item,
 * stores the QQ item and its divider in the popup's fields and routes every item click to the
 * popup's onClick. It keeps each clicked view so unbind can detach the listeners, clear the
 * popup's fields and drop its target; a second unbind throws.
 */
package com.ixdaren.mibo.widget;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;

public class SharePopupWindow_ViewBinding<T extends SharePopupWindow> implements Unbinder {
    protected T target ;

    private View qqClickView ;

    private View sinaView ;

    private View pyqView ;

    private View qzoneView ;

    private View wxView ;

    public SharePopupWindow_ViewBinding(final T target,View source){
        this.target = target ;

        // findRequiredView fails at bind time when an id is absent from the layout; the
        // description string names the field and method for that error.
        View qqLayoutView = Utils.findRequiredView(source, R.id.share_qq, "field 'qqLayout' and method 'onClick'") ;

        target.qqLayout = Utils.castView(qqLayoutView, R.id.share_qq, "field 'qqLayout'", LinearLayout.class);
        qqClickView = qqLayoutView ;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // first, so a quick double tap reaches onClick once.
        qqLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.topQqView = Utils.findRequiredView(source, R.id.share_qq_top, "field 'topQqView'");

        sinaView = Utils.findRequiredView(source, R.id.share_sina, "method 'onClick'");

        sinaView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        pyqView = Utils.findRequiredView(source, R.id.share_pyq, "method 'onClick'");
        pyqView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        qzoneView = Utils.findRequiredView(source, R.id.share_qzone, "method 'onClick'");
        qzoneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        wxView = Utils.findRequiredView(source, R.id.share_wx, "method 'onClick'");
        wxView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }


    @Override
    public void unbind() {
        T target = this.target;
        // The target is cleared at the end of this method, so this check makes unbind usable only
        // once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.qqLayout = null ;
        target.topQqView = null ;

        qqClickView.setOnClickListener(null);
        qqClickView = null ;


        sinaView.setOnClickListener(null);
        sinaView = null ;

        pyqView.setOnClickListener(null);
        pyqView = null ;

        qzoneView.setOnClickListener(null);
        qzoneView = null ;

        wxView.setOnClickListener(null);
        wxView = null ;

        this.target = null ;
    }
}
