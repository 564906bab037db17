/*
 * Fetches the gift catalogue through the app's data manager and, on success, writes it into the
 * local gift table through the GreenDao helper, then sets the static loaded flag. A failure is
 * only logged and leaves loaded as it was, so callers can call loadGifts again.
 */
package com.ixdaren.mibo.util;

import com.ixdaren.mibo.app.HejuApplication;
import com.ixdaren.mibo.bean.GiftBean;
import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.injection.component.ApplicationComponent;
import com.ixdaren.mibo.retrofit.SimpleSubscriber;
import com.ixdaren.mibo.thirdparty.greedao.Gift;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the gift catalogue into the local database; loaded stays false until it has.
 */
public class GiftLoader {
    public static boolean loaded;

    public static void loadGifts() {
        final ApplicationComponent component = HejuApplication.getInstance().getAppComponent();
        component.getDataManager().getGiftList(new SimpleSubscriber<StateDescribeBean<List<GiftBean>>>() {
            @Override
            public void onSuccess(StateDescribeBean<List<GiftBean>> bean) {
                // This copy compiles only because GiftBean is assignable to Gift; the count passed
                // with it to update is the list size.
                List<Gift> gifts = new ArrayList<Gift>(bean.getData());
                component.getGreenDaoHelper().update(gifts, gifts.size());
                loaded = true;
            }

            @Override
            public void onFailure(int code, String msg) {
                Logger.log("GiftLoader", code + " " + msg);
            }
        });
    }
}
