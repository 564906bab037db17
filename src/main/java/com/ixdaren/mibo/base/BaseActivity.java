package com.ixdaren.mibo.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixdaren.mibo.app.HejuApplication;
import com.ixdaren.mibo.event.LogoutEvent;
import com.ixdaren.mibo.injection.component.ActivityComponent;
import com.ixdaren.mibo.injection.component.DaggerActivityComponent;
import com.ixdaren.mibo.injection.module.ActivityModule;
import com.ixdaren.mibo.rxbus.RxbusSubscriber;

/**
 * Every screen: its layout is set and bound, then initInjector, initView, initData and
 * initListener run in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private Unbinder unbinder;
    private ActivityComponent activityComponent;
    // Signing out (settings, or the account signed in elsewhere) closes every open screen.
    private RxbusSubscriber<LogoutEvent> logoutSubscriber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife binds, since binding looks the views up in it.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // Created before the init steps so onDestroy, which unsubscribes without a null check,
        // always finds it.
        logoutSubscriber = new RxbusSubscriber<LogoutEvent>() {
            @Override
            protected void onEvent(LogoutEvent logoutEvent) {
                finish();
            }
        };
        // Injection runs first so the fields it fills exist when initView and initData use them.
        initInjector();
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        logoutSubscriber.unsubscribe();
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    /**
     * Injects the screen's fields (getActivityComponent().inject(this)) and attaches its presenter.
     */
    protected void initInjector() {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    /**
     * False for a screen that lays itself out under the status bar and pads for it.
     */
    protected boolean useBaseStatusBar() {
        return true;
    }

    /**
     * Built on the first call and reused for this screen afterwards; relies on
     * HejuApplication.onCreate having built the application component.
     */
    public ActivityComponent getActivityComponent() {
        if (activityComponent == null) {
            activityComponent = DaggerActivityComponent.newBuilder()
                    .setActivityModule(new ActivityModule(this))
                    .setApplicationComponent(HejuApplication.getInstance().getAppComponent())
                    .build();
        }
        return activityComponent;
    }

    public Context getContext() {
        return this;
    }

    /**
     * The screen's toolbar: no title of its own (the layout has a title view) and a back button.
     */
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle("");
        toolbar.setNavigationIcon(android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow behaves like the system back key, so overriding onBackPressed
                // covers both.
                onBackPressed();
            }
        });
    }

    /**
     * Pass an activity: Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from
     * any other kind of context.
     */
    protected void openActivity(Context context, Class<?> activityClass) {
        context.startActivity(new Intent(context, activityClass));
    }
}
