/*
 * ButterKnife Unbinder for VipEnterLayout. The constructor looks up the three child views by id
 * under source, casts each to its field type and reads the format string from resources. unbind
 * clears the view fields and the target reference, so a second unbind call throws.
 */
package com.ixdaren.mibo.widget;

import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;

public class VipEnterLayout_ViewBinding<T extends VipEnterLayout> implements Unbinder {
    protected T target;

    public VipEnterLayout_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type.
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'mLayout'", RelativeLayout.class);
        target.mLevelView = Utils.findRequiredViewAsType(source, R.id.tv_vip_grade, "field 'mLevelView'", TextView.class);
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.tv_vip_content, "field 'mContentView'", SweeLightView.class);
        Resources res = source.getResources();
        target.VIP_FOMAT = res.getString(R.string.vip_enter);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // VIP_FOMAT is not cleared; only the view references are released.
        target.mLayout = null;
        target.mLevelView = null;
        target.mContentView = null;

        this.target = null;
    }
}
