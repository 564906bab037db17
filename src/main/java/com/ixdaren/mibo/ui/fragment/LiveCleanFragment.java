/*
 * Shows a fixed layout and sets up no views or listeners of its own.
 */
package com.ixdaren.mibo.ui.fragment;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.base.BaseFragment;

public class LiveCleanFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_clean;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

}
