/*
 * Receives the Weibo client's share result. On creation and on each new intent, it passes the
 * intent to the share API held by the WeiBoShareUtil singleton, which calls back onResponse.
 * onResponse forwards the outcome to the ShareCallback stored by the most recent share call, then
 * finishes.
 */
package com.ixdaren.mibo.thirdparty.weibo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixdaren.mibo.util.Logger;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.constant.WBConstants;

public class WBEntryActivity extends Activity implements IWeiboHandler.Response {

    private IWeiboShareAPI shareApi = null;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Logger.log("WBEntryActivity","onCreate");
        // shareApi is created only inside WeiBoShareUtil.share, so this activity depends on share
        // having run earlier in the same process; otherwise getShareApi returns null.
        shareApi = WeiBoShareUtil.getInstance().getShareApi();
        shareApi.handleWeiboResponse(getIntent(), this);
        Logger.log("WBEntryActivity","onCreate_end");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.log("onNewIntent","onNewIntent");
        shareApi.handleWeiboResponse(intent, this);
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {
        Logger.log("onResponse","onResponse");
        // A null response leaves the activity open; codes other than the three listed still reach
        // finish.
        if (baseResponse != null) {
            switch (baseResponse.errCode) {
                case WBConstants.ErrorCode.ERR_OK:
                    WeiBoShareUtil.getInstance().getCallback().onShareCancel();
                    break;
                case WBConstants.ErrorCode.ERR_CANCEL:
                    WeiBoShareUtil.getInstance().getCallback().onShareError();
                    break;
                case WBConstants.ErrorCode.ERR_FAIL:
                    WeiBoShareUtil.getInstance().getCallback().onShareSuccess(baseResponse.errMsg);
                    break;
            }
            finish();
        }
    }
}
