/*
 * Drives the WeChat login and share singletons from a plain Robolectric activity and records every
 * callback as a string in one list. The last assert therefore checks both which callbacks ran and
 * in what order. A failed login must clear the in-progress flag before the share starts. The
 * response later handed to WXEntryActivity.onResp must go to the share's callback.
 */
package com.ixdaren.mibo.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.ixdaren.mibo.bean.ShareBean;
import com.ixdaren.mibo.bean.WXTokenBean;
import com.ixdaren.mibo.listener.ShareCallback;
import com.ixdaren.mibo.listener.WeixinLoginCallback;
import com.ixdaren.mibo.thirdparty.weixin.WeixinShareUtil;
import com.ixdaren.mibo.thirdparty.weixin.WeixinThirdLogin;
import com.tencent.mm.sdk.modelbase.BaseResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void failedLoginEndsTheLoginSoALaterShareResultReachesTheShare() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        final List<String> events = new ArrayList<>();
        WeixinThirdLogin.getInstance().init(activity).login(new WeixinLoginCallback() {
            @Override
            public void onWeixinLoginSuccess(WXTokenBean wxTokenBean) {
                events.add("login ok");
            }

            @Override
            public void onWeixinLoginStart() {
                events.add("login code");
            }

            @Override
            public void onWeixinLoginError(String msg) {
                events.add("login error " + msg);
            }
        });
        // The login must already have ended by its failure here. Otherwise it would still be in
        // progress when the response below arrives.
        assertFalse(WeixinThirdLogin.getInstance().isLoggingIn());

        WeixinShareUtil.getInstance().init(activity).shareToSession(new ShareBean(), new ShareCallback() {
            @Override
            public void onShareSuccess(String msg) {
                events.add("share failed " + msg);
            }

            @Override
            public void onShareError() {
                events.add("share cancelled");
            }

            @Override
            public void onShareCancel() {
                events.add("share done");
            }
        });
        BaseResp resp = new BaseResp() {
        };
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // A fresh WXEntryActivity gets an ERR_OK response through a direct onResp call; the last
        // list entry fixes which callback receives it.
        Robolectric.setupActivity(WXEntryActivity.class).onResp(resp);

        // No login success or login start entry may appear. The first two entries are the error
        // texts from the login and the share, in that order.
        assertEquals("[login error 请先安装微信客户端, share failed 请安装微信客户端, share done]", events.toString());
    }
}
