/*
 * Shows one web page in a WebView. saveData reads the url and the title-bar flag from intent
 * extras, initView sets up the WebView and its clients, and initData loads the url, so initView
 * and initData depend on saveData having run first. The companion startActivity puts the same two
 * key constants into the map it hands to ActivityHelper. The page gets JavaScript, DOM storage and
 * a JsObject under the name bridge. The progress bar follows load progress, and the title text
 * follows the page's own title.
 */
package com.braleno.taxidriver.mvp.web

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.braleno.common.base.BaseVmActivity
import com.braleno.common.common.core.ActivityHelper
import com.braleno.taxidriver.R

/**
 * 协议等静态网页：加载传入的地址，标题取网页标题，返回键先回退网页历史。
 */
class BaseAgentWebActivity : BaseVmActivity<BaseAgentWebModel>() {

    private var url: String = ""
    private var showTitle: Boolean = true
    /**
     * lazy defers the lookup until first use, which falls after the layout is set. The !! throws
     * if the layout has no wv_main.
     */
    private val webView by lazy { findViewById<WebView>(R.id.wv_main)!! }

    override fun layoutRes(): Int = R.layout.activity_base_web

    override fun viewModelClass(): Class<BaseAgentWebModel> = BaseAgentWebModel::class.java

    override fun saveData(savedInstanceState: Bundle?) {
        // orEmpty turns a missing extra into a blank string, and initData then loads nothing.
        url = intent.getStringExtra(EXTRA_URL).orEmpty()
        showTitle = intent.getBooleanExtra(EXTRA_SHOW_TITLE, true)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        super.initView()
        findViewById<View>(R.id.cl_basetitle)!!.visibility = if (showTitle) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.iv_basetitle_left)!!.setOnClickListener { onBackPressed() }
        val progressBar = findViewById<ProgressBar>(R.id.pb_real_name)!!
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            // A link to another site opens outside the app, away from the bridge.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // Links are compared by host with the starting url. A link to the same host
                // returns false, so the WebView loads it itself.
                if (request.url.host == Uri.parse(url.trim()).host) return false
                // runCatching swallows the exception thrown when no app can open the link. The
                // method returns true either way, so the WebView never loads an outside link.
                runCatching { startActivity(Intent(Intent.ACTION_VIEW, request.url)) }
                return true
            }

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                progressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView, url: String?) {
                progressBar.visibility = View.GONE
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressBar.progress = newProgress
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                findViewById<TextView>(R.id.tv_basetitle)!!.text = title.orEmpty()
            }
        }
        // JsObject gets this activity and the WebView so its calls can post work back to the UI
        // thread. bridge is the name page scripts use to reach it.
        webView.addJavascriptInterface(JsObject(this, webView), "bridge")
    }

    override fun initData() {
        super.initData()
        // The trim here matches the trim in the host comparison above, so both use the same url.
        if (url.isNotBlank()) webView.loadUrl(url.trim())
    }

    override fun onBackPressed() {
        // Back steps through page history first, and the activity closes only when there is none
        // left. The title bar's back icon comes here too.
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy, while the activity's views still exist.
        webView.destroy()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_URL = "loadurl"
        private const val EXTRA_SHOW_TITLE = "isShowTitle"

        /**
         * The map keys are the same constants that saveData reads back.
         */
        fun startActivity(url: String, showTitle: Boolean) {
            val map: MutableMap<String, Any> = HashMap<String, Any>().apply {
                put(EXTRA_URL, url)
                put(EXTRA_SHOW_TITLE, showTitle)
            }
            ActivityHelper.start(BaseAgentWebActivity::class.java, map)
        }
    }
}
