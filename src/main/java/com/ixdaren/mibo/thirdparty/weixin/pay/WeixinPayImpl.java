/*
 * Holds the Context for the payment helper and calls the subclass's createApi right after storing
 * it, so getContext is set within createApi.
 */
package com.ixdaren.mibo.thirdparty.weixin.pay;

import android.content.Context;

public abstract class WeixinPayImpl {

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
