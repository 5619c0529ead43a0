/*
 * Hosts a WebView for a third-party page with JavaScript enabled. A bridge named "bridge" answers
 * page calls with fixed values. Every navigation the page attempts is blocked and shown as a
 * toast. JavaScript alert, confirm and prompt messages are toasted and then given default
 * handling. A payment request from the page returns "" at once, and a result is pushed back into
 * the page five seconds later by calling its appCallJsStatus function.
 */
package com.braleno.taxidriver.mvp.web;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.braleno.taxidriver.R;

/**
 * 功能描述 ：专门用于接入三方H5的基础界面
 */
public class H5WebViewActivity extends AppCompatActivity implements HandlerAction {
    private WebView webView;
    private Button btnJavaCallJSHaveReturnFunc;
    private Button btnJavaCallJSNoParamFunc;
    private Button btnJavaCallJSHaveParamFunc;
    private Button btnToJSCallJavaFuncWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, or findViewById has nothing to search.
        setContentView(R.layout.activity_h5_web_view);

        initView();


        setActivityMainToContentView();
    }

    private void initView() {
        webView = (WebView) findViewById(R.id.webview);

    }

    private void setActivityMainToContentView() {
        initWebView();
    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setSavePassword(false);
        // JavaScript must be on for the bridge methods and for evaluateJavascript to do anything.
        webSettings.setJavaScriptEnabled(true);

        // 设置JS与Android交互
        webView.addJavascriptInterface(new JsObject(), "bridge");

        // 拦截页面跳转
        webView.setWebViewClient(new WebViewClient() {
            // 运行在 API 24及之上，shouldOverrideUrlLoading 已作废
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri url = request.getUrl();
                // Returns true for every request, so page links never load. The target URL is only
                // shown in a toast.
                Toast.makeText(H5WebViewActivity.this, "拦截到URL：" + url.toString(), Toast.LENGTH_SHORT).show();
                // 此处当然可以直接调用 view.loadUrl()直接加载要跳转和链接
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Only this exact message gets a toast. super returns false, so the default alert
                // dialog still appears for every alert.
                if (message.equals("测试onJsAlert")) {  //验证是否为测试消息
                    Toast.makeText(H5WebViewActivity.this, message, Toast.LENGTH_SHORT).show();
                }
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                // Every confirm and prompt message is toasted, and the default dialog then
                // collects the user's answer.
                Toast.makeText(H5WebViewActivity.this, message, Toast.LENGTH_SHORT).show();

                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                Toast.makeText(H5WebViewActivity.this, message, Toast.LENGTH_SHORT).show();

                return super.onJsPrompt(view, url, message, defaultValue, result);
            }
        });

    }

    // js call java
    class JsObject {
        /**
         * Bridge methods are called by the page as bridge.methodName() and run on a WebView
         * background thread, not the UI thread.
         */
        @JavascriptInterface
        public void goHomePage() {
            Toast.makeText(H5WebViewActivity.this, "返回主页操作", Toast.LENGTH_SHORT).show();
        }

        @JavascriptInterface
        public void closeWebView() {
            Toast.makeText(H5WebViewActivity.this, "成功调用WebView关闭方法！", Toast.LENGTH_SHORT).show();
            finish();
        }

        @JavascriptInterface
        public String getAppVersion() {
            return "1.0.3";
        }

        @JavascriptInterface
        public String getDriverId() {
            return "N01111222333";
        }

        @JavascriptInterface
        public String getAuthorizationStatus() {
            // Builds a JSON string with status 1 and a fixed uid field for the page to parse.
            return "{\"status\": 1,\"uid\":\"" + "支付宝" + "id\"}";
        }

        @JavascriptInterface
        public String evokeAlipay() {
            //模拟调起支付，延迟把结果回调给H5
            post(new Runnable() {
                @Override
                public void run() {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //动态控制h5,5秒之后h5就执行'appCallJsStatus()'这个js函数
                            callJs("javascript:appCallJsStatus('" + "{\"code\":1,\"status\": 1,\"uid\":\"支付宝id\"}" + "')");
                        }
                    }, 5000);
                }
            });
            // Returns at once, so the page must wait for the delayed appCallJsStatus call to get
            // the result.
            return "";
        }
    }

    private void callJs(String js) {
        webView.evaluateJavascript(js, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                // evaluateJavascript passes the script result JSON-encoded. A script that returns
                // nothing yields the string "null", and no toast is shown for it.
                if (!value.equals("null")) {
                    Toast.makeText(H5WebViewActivity.this, "JS返回的随机数的值为" + value, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

}
