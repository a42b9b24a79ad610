/*
 * A ConstraintLayout that holds one full-size WebView for showing a game page. setLudoUrl
 * configures the WebView settings and then loads the URL. Detaching from the window releases the
 * locale and destroys the WebView, so the view cannot load pages again after it is detached.
 */
package com.pelridor.selnerex.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import com.qualerix.library_utils.log.LogUtil
import com.tencent.bugly.crashreport.CrashReport
import com.pelridor.xchat_framework.util.util.LocaleManager

class LudoWebView(context: Context): ConstraintLayout(context){

    /**
     * Only forwards progress to the base class; it adds no progress handling.
     */
    class ProgressWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }
    }

    /**
     * Created and added at construction, filling the layout, so it exists before setupWebView
     * touches its settings.
     */
    private val webView: WebView = WebView(context).also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView() {
        webView.settings.javaScriptEnabled = true

        webView.settings.useWideViewPort = true
        webView.settings.textZoom = 100
        webView.webChromeClient = ProgressWebChromeClient()
        webView.webViewClient = WebViewClient()
        webView.settings.userAgentString = webView.settings.userAgentString + "miaomiaooeAppAndroid"
        // A failure in this second batch of settings is logged and reported to Bugly instead of
        // thrown, so the earlier settings stay in effect and the URL still loads.
        try {
            val webSettings = webView.settings
            webSettings.javaScriptCanOpenWindowsAutomatically = true
            webSettings.setSupportMultipleWindows(true)
            webSettings.builtInZoomControls = true
            webSettings.javaScriptEnabled = true
            // Uses cached resources even when they are expired, and goes to the network only when
            // nothing is cached.
            webSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            webSettings.databaseEnabled = true
            webSettings.domStorageEnabled = true
        } catch (ex: Exception) {
            LogUtil.e("CommonWebViewActivity", "Error configuring web view", ex)
            CrashReport.postCatchedException(ex)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releases the locale and destroys the WebView after super has run.
        LocaleManager.release(context)
        webView.destroy()
    }

    fun setLudoUrl(url: String) {
        setupWebView()
        webView.loadUrl(url)
    }
}
