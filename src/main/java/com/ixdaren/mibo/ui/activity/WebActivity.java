/*
 * Hosts a WebView that opens the URL passed as the "web_url" extra and lets that page call back
 * into the app through two JavaScript bridges. initView reads the "is_to_main" flag and configures
 * the WebView, then initListener installs the clients, registers the bridges and starts the first
 * load, so it relies on initView having run first. The page-load client and the chrome client
 * share the progress bar and the offline view. A load shows the bar, progress 100 hides it, and a
 * load error swaps the page for a blank one and shows the offline view, whose tap retries the
 * remembered URL. Back navigation walks the WebView history before leaving, optionally opening the
 * home or login screen.
 */
package com.ixdaren.mibo.ui.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.base.BaseActivity;
import com.ixdaren.mibo.bean.ShareBean;
import com.ixdaren.mibo.listener.ShareCallback;
import com.ixdaren.mibo.thirdparty.qq.QQShareUtil;
import com.ixdaren.mibo.util.BannerTypeManager;
import com.ixdaren.mibo.util.GsonHelper;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.PreferencesUtil;
import com.ixdaren.mibo.util.ShareUtil;
import com.ixdaren.mibo.util.ToastUtil;

public class WebActivity extends BaseActivity {
    /**
     * 布局
     */
    @BindView(R.id.toolbar_title_txt)
    TextView toolbarTitleTxt;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.webview)
    WebView webWebview;
    @BindView(R.id.webview_layout)
    LinearLayout mLayout;
    @BindView(R.id.progressbar)
    ProgressBar mProgressBar;
    @BindView(R.id.nonetwork)
    LinearLayout mNoNetworkView;

    /**
     * 变量
     */
    String failedUrl;
    /**
     * When true, leaving with no WebView history left first starts HomeActivity if the stored user
     * has a non-empty id, or LoginActivity otherwise; it is read once from the "is_to_main" extra
     * and defaults to false.
     */
    private boolean isToMain = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        isToMain = getIntent().getBooleanExtra("is_to_main", false);
        initToolbar(toolbar);
        toolbarTitleTxt.setText(R.string.app_name);
        // 设置WebView
        webWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // The bridges registered in initListener depend on this, since the page's scripts cannot
        // call them unless JavaScript runs.
        webWebview.getSettings().setJavaScriptEnabled(true);
        webWebview.getSettings().setUseWideViewPort(true); //将图片调整到适合WebView的大小
        webWebview.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webWebview.getSettings().setDisplayZoomControls(false);
        webWebview.getSettings().setAppCacheEnabled(false);
        // Every load goes to the network rather than the cache, so a retry after an error fetches
        // fresh content.
        webWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    @Override
    protected void initListener() {
        webWebview.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The bridges below serve only the given page's host; a link elsewhere opens outside.
                if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(getIntent().getStringExtra("web_url")).getHost())) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                // A same-host link shows the progress bar again and hides the offline view before
                // loading; when the bar is null, neither view is touched.
                if (mProgressBar != null) {
                    if (mProgressBar.getVisibility() == View.GONE) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                    if (mNoNetworkView.getVisibility() == View.VISIBLE) {
                        mNoNetworkView.setVisibility(View.GONE);
                    }
                    view.loadUrl(url);

                }
                return false;
            }

            // Receives the URL that failed, which is kept in failedUrl so that tapping the offline
            // view can retry it.
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (mNoNetworkView != null) {
                    // Stopping and loading about:blank replaces the browser's own error page,
                    // leaving only the offline view for the user.
                    view.stopLoading();
                    view.loadUrl("about:blank");
                    WebActivity.this.failedUrl = failingUrl;
                    mNoNetworkView.setVisibility(View.VISIBLE);
                }
            }
        });
        // Each object is exposed to the page's JavaScript under the given name, e.g.
        // window.User.getCurrentUserInfo(); only methods marked @JavascriptInterface are reachable
        // from the page.
        webWebview.addJavascriptInterface(new LiveJavaScriptInterface(), "Live");
        webWebview.addJavascriptInterface(new UserJavaScriptInterface(), "User");
        webWebview.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int newProgress) {
                if (mProgressBar != null) {
                    mProgressBar.setProgress(newProgress);
                    // The bar is hidden only at exactly 100, so it stays visible until the load
                    // completes.
                    if (newProgress == 100) {
                        mProgressBar.setVisibility(View.GONE);
                    }
                    super.onProgressChanged(view, newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The toolbar title starts as the app name set in initView and is replaced by each
                // page's document title as it arrives.
                if (mProgressBar != null && toolbarTitleTxt != null) {
                    toolbarTitleTxt.setText(title);
                }
            }
        });

        // The first load runs only after the clients and bridges are set, so none of its callbacks
        // or script calls are missed.
        webWebview.loadUrl(getIntent().getStringExtra("web_url"));
        if (mProgressBar.getVisibility() == View.GONE) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first; the activity is left only once the WebView
        // cannot go back.
        if (webWebview.canGoBack()) {
            webWebview.goBack();
        } else {
            if (isToMain) {
                Intent intent = new Intent();
                if (!TextUtils.isEmpty(PreferencesUtil.getInstance().getUserInfo().getId())) {
                    intent.setClass(this, HomeActivity.class);
                } else {
                    intent.setClass(this, LoginActivity.class);
                }
                startActivity(intent);
            }
            // Runs whether or not the extra screen was started, so this activity closes once the
            // history is exhausted.
            super.onBackPressed();
        }
    }

    @OnClick(R.id.nonetwork)
    public void onClick(View view) {
        // Retries the URL stored by onReceivedError; the bar is shown again because the blank
        // page's completed load may have hidden it.
        if (mProgressBar.getVisibility() == View.GONE) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
        mNoNetworkView.setVisibility(View.GONE);
        webWebview.loadUrl(failedUrl);

    }

    /**
     * Follows the same flow as onBackPressed, but ends with finish() instead of the default back
     * handling.
     */
    public void onClickFinish(View view) {
        if (webWebview.canGoBack()) {
            webWebview.goBack();
        } else {
            if (isToMain) {
                Intent intent = new Intent();
                if (!TextUtils.isEmpty(PreferencesUtil.getInstance().getUserInfo().getId())) {
                    intent.setClass(this, HomeActivity.class);
                } else {
                    intent.setClass(this, LoginActivity.class);
                }
                startActivity(intent);
            }
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its parent before destroy(), and the field is then cleared
        // so the destroyed view is not reused.
        mLayout.removeView(webWebview);
        webWebview.removeAllViews();
        webWebview.destroy();
        webWebview = null;
        super.onDestroy();
    }

    /**
     * 跳转直播间的js接口
     */
    public class LiveJavaScriptInterface {
        @JavascriptInterface
        public void jumpToLive(String id) {
            // The page calls Live.jumpToLive(id), and the id is handed unchanged to
            // BannerTypeManager with this activity's context.
            BannerTypeManager.getInstance().enterLiveRoom(getContext(), id);
        }
    }

    /**
     * 跳转主页的js接口
     */
    public class UserJavaScriptInterface {
        @JavascriptInterface
        public void jumpToUser(String id) {
            Logger.d("user_id:" + id);
            // Opens OthersHomepageActivity with the page-supplied id under the "userId" extra.
            Intent intent = new Intent(WebActivity.this, OthersHomepageActivity.class);
            intent.putExtra("userId", id);
            startActivity(intent);
        }

        @JavascriptInterface
        public String getCurrentUserInfo() {
            // Returns the stored user object serialized as a JSON string; this is the only bridge
            // method that returns data to the page.
            return GsonHelper.toJson(PreferencesUtil.getInstance().getUserInfo());
        }

        @JavascriptInterface
        public void closeWebview() {
            finish();
        }

        @JavascriptInterface
        public void toast(String message) {
            ToastUtil.show(getContext(), message);
        }

        @JavascriptInterface
        public void onShare(String bean) {
            try {
                // The page passes a JSON string that is parsed into a ShareBean; any exception
                // from parsing or sharing is caught and logged, so the page gets no error back.
                ShareBean shareBean = GsonHelper.fromJson(bean, ShareBean.class);
                ShareUtil.getInstance().
                        setActivity(WebActivity.this).
                        share(shareBean, new ShareCallback() {
                            @Override
                            public void onShareCancel() {
                                ToastUtil.show(getContext(), "分享成功");
                            }

                            @Override
                            public void onShareError() {
                                ToastUtil.show(getContext(), "分享取消");
                            }

                            @Override
                            public void onShareSuccess(String message) {
                                ToastUtil.show(getContext(), message);
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
                Logger.d("哎呀出错了..");
            }

        }

        @JavascriptInterface
        public void jumpToView(String viewName) {
            Intent intent = new Intent();
            // ComponentName pairs this app's package with viewName as the class name, so the page
            // must pass a fully qualified activity class name, e.g.
            // "com.ixdaren.mibo.ui.activity.HomeActivity".
            intent.setComponent(new ComponentName(WebActivity.this, viewName));
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.d("QQ分享");
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to QQShareUtil, so a share started through onShare
        // can report its outcome.
        QQShareUtil.getInstance().onActivityResult(requestCode, resultCode, data);
    }
}
