package com.ixdaren.mibo.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixdaren.mibo.bean.BannerBean;
import com.ixdaren.mibo.event.JPTLiveEvent;
import com.ixdaren.mibo.rxbus.RxBus;
import com.ixdaren.mibo.ui.activity.WebActivity;

/**
 * Where a banner, a notice or an ad leads: type "0" a web page (value is its address), type "1"
 * a live room (value is the live id).
 */
public class BannerTypeManager {
    public static final String TYPE_WEB = "0";
    public static final String TYPE_LIVE = "1";

    /**
     * One shared instance, created when the class loads.
     */
    private static final BannerTypeManager instance = new BannerTypeManager();

    public static BannerTypeManager getInstance() {
        return instance;
    }

    public void openBanner(Context context, BannerBean banner) {
        openByType(context, banner.getType(), banner.getValue());
    }

    public void openByType(Context context, String type, String value) {
        // A null type matches neither constant, and any other type opens nothing.
        if (TextUtils.equals(TYPE_WEB, type)) {
            openWeb(context, value, false);
        } else if (TextUtils.equals(TYPE_LIVE, type)) {
            enterLiveRoom(context, value);
        }
    }

    /**
     * As openByType; a value of another type is opened as a web page.
     */
    public void openByTypeFallback(Context context, String type, String value) {
        if (TextUtils.equals(TYPE_LIVE, type)) {
            enterLiveRoom(context, value);
        } else if (!TextUtils.isEmpty(value)) {
            openWeb(context, value, false);
        }
    }

    /**
     * The home screen that is open enters the room (it subscribes to JPTLiveEvent).
     */
    public void enterLiveRoom(Context context, String liveId) {
        // Nothing is opened here, and context is not used. The subscriber enters the room.
        RxBus.getInstance().post(new JPTLiveEvent(liveId));
    }

    /**
     * The start screen's ad: its page, then the home or sign-in screen.
     */
    public void openWelcome(Activity activity) {
        // The address is the one saved under "welcome_value". is_to_main true makes the web page
        // go on to the home or sign-in screen.
        openWeb(activity, PreferencesUtil.getInstance().getString("welcome_value"), true);
    }

    private void openWeb(Context context, String url, boolean toMain) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("web_url", url);
        intent.putExtra("is_to_main", toMain);
        // Starting an activity from a context that is not an Activity needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
