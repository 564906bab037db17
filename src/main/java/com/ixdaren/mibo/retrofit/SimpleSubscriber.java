/*
 * Base RxJava subscriber that turns replies and errors into onSuccess or onFailure calls.
 */
package com.ixdaren.mibo.retrofit;

import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.NetworkUtil;

import rx.Subscriber;

/**
 * @description 网络请求回调
 */
public abstract class SimpleSubscriber<T> extends Subscriber<T> {

    public abstract void onSuccess(T t);

    public abstract void onFailure(int code, String msg);

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();

        /**是否连接网络(false 无 true 有)*/
        Logger.d("isConnected" + NetworkUtil.getInstance().isConnected());
        // Every error reports code 404; only connectivity picks the message, and the exception
        // itself is only printed.
        if (!NetworkUtil.getInstance().isConnected())
            onFailure(404, "无网络连接");
        else
            onFailure(404, "当前网络很糟糕");
    }

    @Override
    public void onNext(T t) {
        // A null item or any non-envelope type fails this check.
        if (t instanceof StateDescribeBean) {

            StateDescribeBean b = (StateDescribeBean) t;

            if (b != null) {
                // Only ret 200 succeeds, and it passes the whole envelope, not its payload.
                if (b.getRet() == 200) {

                    onSuccess((T) b);
                } else
                    onFailure(b.getRet(), b.getMsg());

            } else {
                onFailure(404, "请求参数出错");
            }
        } else {
            onFailure(404, "出了点问题");
        }
    }

}
