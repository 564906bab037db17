/*
 * Holds the Context for the login helper and calls the subclass's createApi right after storing
 * it, so getContext is ready inside createApi.
 */
package com.ixdaren.mibo.thirdparty.weixin;

import android.content.Context;

public abstract class WeixinThirdLoginImpl {

    private Context context;

    protected void attachContext(Context context) {
        this.context = context;
        createApi();
    }

    protected Context getContext() {
        return context;
    }

    protected abstract void createApi();
}
