/*
 * Hosts a WebView page whose URL, title visibility and title text arrive as Intent extras. The
 * view binder fills the fields. initViews configures the WebView, and initData then reads the
 * extras and loads the page, so the WebView is always set up before the first load. On every start
 * the settings, a chrome client and a navigation client are installed, and cookies, cache, form
 * data and history are wiped. A JavaScript bridge is also registered. Back presses, from the title
 * icon or the hardware key, step through web history before closing the screen. File uploads from
 * the page are routed to a single-photo picker.
 */
package com.braleno.taxidriver.mvp.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.braleno.common.constant.CommonConstant;
import com.braleno.common.utils.CommUtils;
import com.braleno.lib_common.app.base.BaseActivity;
import com.braleno.lib_common.app.utils.LogUtils;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.utils.PhotoCameraUtil;

import java.io.File;
import java.util.List;
import java.util.Objects;

/**
 * 功能描述 ：加载网页基础页
 */
public class BaseWebActivity extends BaseActivity {

    private String loadurl;
    private boolean isShowTitle;
    private String showTitle;

    @BindView(R.id.cl_basetitle)
    ConstraintLayout clBasetitle;

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    /**
     * Passes only the URL, so initData falls back to showing the title bar with an empty title.
     */
    public static void startActivity(Context context, String url) {
        Intent intent = new Intent(context, BaseWebActivity.class);
        intent.putExtra("loadurl", url);
        context.startActivity(intent);
    }

    @BindView(R.id.iv_basetitle_left)
    ImageView ivBasetitleLeft;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.tv_basetitle_right)
    TextView tvBasetitleRight;
    @BindView(R.id.iv_basetitle_right)
    ImageView ivBasetitleRight;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_base_web;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initWebview();
    }


    /**
     * Title-bar back button. It walks back through the WebView history first and closes the screen
     * only when there is no earlier page.
     */
    @OnClick(R.id.iv_basetitle_left)
    public void onViewClicked() {
        if (webView.canGoBack()) {
            //返回上一页面
            webView.goBack();
        } else {
            //退出H5界面
            finish();
        }
    }

    @BindView(R.id.wb_contact_place)
    View wb_contact_place;

    @Override
    protected void initData() {
        // isShowTitle defaults to true when the extra is missing. A null title becomes "" so that
        // setText and the later title comparisons never see null.
        loadurl = getIntent().getStringExtra("loadurl");
        isShowTitle = getIntent().getBooleanExtra("isShowTitle", true);
        if (isShowTitle) {
            showTitle = getIntent().getStringExtra("showTitle");
            if (TextUtils.isEmpty(showTitle)) {
                showTitle = "";
            }
            clBasetitle.setVisibility(View.VISIBLE);
            tvBasetitle.setText(showTitle);
        }

        // Only this exact address makes the wb_contact_place view visible. Any extra character,
        // even surrounding whitespace, skips it, because the comparison runs before the URL is
        // trimmed.
        if ("https://cschat.antcloud.com.cn/index.htm?tntInstId=YOUR_TNT_INST_ID&scene=YOUR_SCENE_ID".equals(loadurl)) {
            wb_contact_place.setVisibility(View.VISIBLE);
        }

        // An empty or missing URL loads nothing. Otherwise the URL may first be rewritten by
        // setHomeOfTheDriver, and then it is trimmed and loaded.
        if (!TextUtils.isEmpty(loadurl)) {
            setHomeOfTheDriver();
            LogUtils.i2("loadurl = " + loadurl);
            loadWeb(loadurl.trim());
        }
    }

    /**
     * Rewrites loadurl by path fragment, and the first matching branch wins. A forum-list URL is
     * replaced by the URL CommUtils builds from a constant, unless the title already equals the
     * HomeOfTheDriver string resource. The two other paths are passed to their own CommUtils
     * builders along with the current URL.
     */
    private void setHomeOfTheDriver() {
        if (loadurl.contains("pages/bbs/list") && !getString(R.string.HomeOfTheDriver).equals(showTitle)) {
            loadurl = CommUtils.INSTANCE.getHomeOfTheDriver(CommonConstant.H5_DRIVER_HOME);
        } else if (loadurl.contains("pages/patrol/report")) {
            loadurl = CommUtils.INSTANCE.getFangyi(loadurl);
        } else if (loadurl.contains("pages/illegal/query")) {
            loadurl = CommUtils.INSTANCE.getIllegal(loadurl);
        }
    }

    private void loadWeb(String loadUrl) {
        webView.loadUrl(loadUrl);
    }

    @BindView(R.id.pb_real_name)
    ProgressBar pbRealName;
    @BindView(R.id.wv_main)
    WebView webView;

    /**
     * WebView的初始化
     */
    private void initWebview() {
        // Mixed-content mode lets an https page load http sub-resources.
        if (Build.VERSION.SDK_INT > 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //允许加载网络图片
        webView.getSettings().setBlockNetworkImage(false);
        //不用系统的浏览器，使用自己内部的浏览器控制整个webview
        webView.setWebViewClient(new webViewClient());
        //WebView与JS交互
        webView.getSettings().setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //设置是否允许 H5 的 DomStorage 调用
        webView.getSettings().setDomStorageEnabled(true);
        //设置是否允许 H5 的 Database 调用
        webView.getSettings().setDatabaseEnabled(true);
        //一般来说在 WebSettings 中就会有一个缩放的 API 用于设置页面在缩放时是否显示缩放 的按钮样式
        webView.getSettings().setBuiltInZoomControls(true);
        //支持缩放
        webView.getSettings().setSupportZoom(true);
        //禁止 H5 的 file:// 域下的 URL 访问本地文件系统，默认 WebView 是允许访问本地文件系统的，相应的就有一个安全隐患
        webView.getSettings().setAllowFileAccess(false);
        //隐藏 WebView 自带的缩放按钮
        webView.getSettings().setDisplayZoomControls(false);
        //设置是否保存密码
        webView.getSettings().setSavePassword(false);
        //设置布局算法
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置webview支持viewport
        webView.getSettings().setUseWideViewPort(true);
        //设置app缩放到适应屏幕
        webView.getSettings().setLoadWithOverviewMode(true);
        //监听WebView加载进度
        WebChromeClient webChromeClient = new WebChromeClient() {

            // Progress runs from 0 to 100. At 100 the bar hides, and any lower value shows it
            // again, so a new navigation brings the bar back.
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pbRealName.setProgress(newProgress);
                if (newProgress == 100) {
                    pbRealName.setVisibility(View.GONE);
                } else {
                    if (pbRealName.getVisibility() == View.GONE) {
                        pbRealName.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Titles containing "http" are skipped so that a raw URL never replaces the
                // header. When the caller's title is "联系客服", that title is kept.
                if (!title.contains("http") && !Objects.equals(showTitle, "联系客服")) {
                    tvBasetitle.setText(title);
                }
            }

            // Returning true means this code now owns filePathCallback. It must receive a value,
            // null on cancel, or the page cannot open a chooser again.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                openSystemFileChooser(filePathCallback, fileChooserParams);
                return true;
            }
        };
        webView.setWebChromeClient(webChromeClient);

        // Clears every cookie, session cookies, cache, form data and history before the first
        // load, so each opening starts with no leftover web state.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        cookieManager.removeSessionCookie();
        CookieSyncManager.getInstance().sync();

        webView.clearCache(true);
        webView.clearFormData();
        webView.clearHistory();

        // 禁止父容器拦截WebView的触摸事件
        webView.setOnTouchListener(new View.OnTouchListener() {
            // The parent is told not to intercept touches, so scrolling containers don't steal the
            // WebView's gestures. Returning false still lets the WebView handle the event itself.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ((WebView) v).requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        // Exposes the JsObject methods to page scripts under the global name "bridge".
        webView.addJavascriptInterface(new JsObject(this, webView), "bridge");
    }

    @Override
    protected void onDestroy() {
        // 注销软键盘监听器
        KeyBoardListener.getInstance(this).release();
        PhotoCameraUtil.getInstance(this).onDestroy();
        super.onDestroy();
    }

    /**
     * Keeps http and https links inside this WebView. Any other scheme is sent to the system as an
     * ACTION_VIEW intent, and a failure, such as no app able to handle it, is only printed. Both
     * branches return true, so the WebView never navigates on its own.
     */
    private class webViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            if (url.startsWith("http:") || url.startsWith("https:")) {
                webView.loadUrl(url);
                return true;
            } else {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        }

        /**
         * The request-based overload is used on newer API levels. It forwards the request's URL to
         * the string overload so that both follow one rule.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            return shouldOverrideUrlLoading(view, url);
        }
    }

    private void openSystemFileChooser(final ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // A one-element array holder lets the anonymous callbacks set the result, since captured
        // locals must be effectively final. It stays null on an empty pick, on cancel and on
        // permission refusal, so the page then receives null.
        final Uri[][] uris = {null};
        PhotoCameraUtil.getInstance(this)
                .setMaxNum(1)
                .setOpenGallery(false)
                .setOnResultCallbackListener(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (result != null) {
                            if (result.size() > 0) {
                                // Only the first picked item is used, through its compressed file
                                // path, and it is wrapped as a one-element Uri array.
                                LocalMedia media = result.get(0);
                                String compressPath = media.getCompressPath();
                                Uri fUri = Uri.fromFile(new File(compressPath));
                                uris[0] = new Uri[]{fUri};
                            }
                        }
                        filePathCallback.onReceiveValue(uris[0]);
                    }

                    @Override
                    public void onCancel() {
                        filePathCallback.onReceiveValue(uris[0]);
                    }
                })
                .setIListener(new PhotoCameraUtil.IListener() {
                    @Override
                    public void onSuccess(Object obj) {

                    }

                    @Override
                    public void onPermissionsCancel() {
                        filePathCallback.onReceiveValue(uris[0]);
                    }
                })
                .pickPhoto();
    }

    public boolean checkTitle(String showTitle) {
        for (int i = 0; i < showTitle.length(); i++) {
            char charAt = showTitle.charAt(i);
            if ('\u4e00' <= charAt && charAt < '\u9fa5') {

            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * 按返回键响应
     * 由于WebView增加了历史浏览记录，所以使用该方法存在历史浏览记录时返回退回到上一个记录。
     * 如果历史浏览记录为空时不调用该方法。退出当前的 Activity退出浏览器
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key steps back in web history while there is any. Otherwise the base
        // class handles it.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }
}
