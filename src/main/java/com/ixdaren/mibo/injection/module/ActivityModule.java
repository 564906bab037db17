/*
 * Holds one Activity and hands out objects built on it: the Context itself, plus views, dialogs,
 * an adapter and helpers, each created new on every call. The factory classes in this package call
 * these methods one per type and reject a null result, so the activity passed in must not be null.
 */
package com.ixdaren.mibo.injection.module;

import android.app.Activity;
import android.content.Context;

import com.ixdaren.mibo.adapter.LiveRefreshAdapter;
import com.ixdaren.mibo.app.HejuApplication;
import com.ixdaren.mibo.dialog.BillboardDialog;
import com.ixdaren.mibo.dialog.ChoosGameDialog;
import com.ixdaren.mibo.dialog.UserinfoDialog;
import com.ixdaren.mibo.thirdparty.alivclive.AlivcLiveHelper;
import com.ixdaren.mibo.thirdparty.alivclive.AlivcPlayerHelper;
import com.ixdaren.mibo.util.IGiftAnimHelper;
import com.ixdaren.mibo.widget.LiveInputView;
import com.ixdaren.mibo.widget.SharePopupWindow;

public class ActivityModule {
    /**
     * Used as the Context for every object this module builds, so each of them gets the activity
     * rather than the application as its Context.
     */
    private Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    Context getContext() {
        return activity;
    }

    SharePopupWindow provideSharePopupWindow() {
        return new SharePopupWindow(getContext());
    }

    AlivcLiveHelper provideAlivcLiveHelper(){
        return new AlivcLiveHelper(getContext());
    }

    AlivcPlayerHelper provideAlivcPlayerHelper(){
        return new AlivcPlayerHelper(getContext());
    }

    LiveInputView provideLiveInputView(){
        return new LiveInputView(getContext());
    }

    ChoosGameDialog provideChoosGameDialog(){
        return new ChoosGameDialog(getContext());
    }

    UserinfoDialog provideUserinfoDialog(){
        // Unlike the other providers, this one also reads a level helper from the application-wide
        // component, so HejuApplication's instance and its app component must already be set up
        // when this runs.
        return new UserinfoDialog(getContext(), HejuApplication.getInstance().getAppComponent().getLevelHelper());
    }

    BillboardDialog provideBillboardDialog(){
        return new BillboardDialog(getContext());
    }

    LiveRefreshAdapter provideLiveRefreshAdapter(){
        return new LiveRefreshAdapter(getContext());
    }

    /**
     * The only provider here that takes no Context.
     */
    IGiftAnimHelper provideIGiftAnimHelper(){
        return new IGiftAnimHelper();
    }

}
