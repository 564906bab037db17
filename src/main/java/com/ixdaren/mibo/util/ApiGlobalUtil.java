package com.ixdaren.mibo.util;

import android.content.Context;

import com.ixdaren.mibo.bean.ActionBean;
import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.listener.ApiGlobalCallback;
import com.ixdaren.mibo.retrofit.DataManager;
import com.ixdaren.mibo.retrofit.SimpleSubscriber;

/**
 * Follow and block, shared by every screen. The callback is used the way all callers read it:
 * onApiStart when the act "add" went through, onApiError when "del" went through, onApiSuccess
 * after either, onApiFinish when the request failed.
 */
public class ApiGlobalUtil {
    private final DataManager dataManager;

    public ApiGlobalUtil(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Follows ("add") or unfollows ("del") a user from a list; position tells which list
     * (e.g. a ranking), or is "".
     */
    public void toggleFollow(Context context, String userId, String toUserId, String act, String position,
                             ApiGlobalCallback callback) {
        // "0" with an empty live id is the call from a list. follow sends "1" and the live id,
        // with an empty position.
        dataManager.toggleFollow(newSubscriber(act, callback), userId, toUserId, act, "0", "", position);
    }

    /**
     * Follows or unfollows from inside the live room liveId.
     */
    public void follow(Context context, String userId, String toUserId, String act, ApiGlobalCallback callback,
                       String liveId) {
        dataManager.toggleFollow(newSubscriber(act, callback), userId, toUserId, act, "1", liveId, "");
    }

    /**
     * Blocks ("add") or unblocks ("del") a user.
     */
    public void toggleBlock(String userId, String toUserId, String act, ApiGlobalCallback callback) {
        dataManager.toggleBlock(newSubscriber(act, callback), userId, toUserId, act);
    }

    /**
     * One subscriber per request, holding that request's act.
     */
    private SimpleSubscriber<StateDescribeBean<ActionBean>> newSubscriber(final String act,
                                                                          final ApiGlobalCallback callback) {
        return new SimpleSubscriber<StateDescribeBean<ActionBean>>() {
            @Override
            public void onSuccess(StateDescribeBean<ActionBean> bean) {
                // Any act other than "add", not only "del", takes the onApiError branch.
                if ("add".equals(act)) {
                    callback.onApiStart();
                } else {
                    callback.onApiError();
                }
                callback.onApiSuccess();
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failed request only logs and calls onApiFinish; onApiSuccess is not called.
                Logger.log("ApiGlobalUtil", act + " " + code + " " + msg);
                callback.onApiFinish();
            }
        };
    }
}
