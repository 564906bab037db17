/*
 * Inflates the subclass's layout, binds its views, and runs the init hooks only once the view
 * exists. Checked exceptions from those hooks are rethrown unchecked. getFragmentComponent builds
 * an ActivityComponent from the host activity and the application component on first use, then
 * keeps it.
 */
package com.ixdaren.mibo.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixdaren.mibo.app.HejuApplication;
import com.ixdaren.mibo.injection.component.ActivityComponent;
import com.ixdaren.mibo.injection.component.DaggerActivityComponent;
import com.ixdaren.mibo.injection.module.ActivityModule;

/**
 * Every fragment: its layout is inflated and bound, then initView, initData and initListener
 * run in that order; the views stay bound until the subclass's onDestroy body has run (the
 * fragments tear their views down there, before calling super.onDestroy()).
 */
public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;
    private ActivityComponent fragmentComponent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here would add it twice.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hooks may throw any Exception. Wrapping it in RuntimeException makes a failing init
        // crash with the cause attached instead of needing a throws clause here.
        try {
            initView();
            initData();
            initListener();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onDestroy() {
        // super.onDestroy() runs before unbind. After unbind, the fields ButterKnife filled are
        // null again.
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    protected abstract int getLayoutId();

    protected void initView() throws Exception {
    }

    protected void initData() throws Exception {
    }

    protected void initListener() throws Exception {
    }

    public ActivityComponent getFragmentComponent() {
        if (fragmentComponent == null) {
            // getActivity() is null when the fragment is not attached, so this must first be
            // called while attached. The component is then cached for the fragment's life, even
            // across reattachment.
            fragmentComponent = DaggerActivityComponent.newBuilder()
                    .setActivityModule(new ActivityModule(getActivity()))
                    .setApplicationComponent(HejuApplication.getInstance().getAppComponent())
                    .build();
        }
        return fragmentComponent;
    }

    public Activity getHostActivity() {
        return getActivity();
    }
}
