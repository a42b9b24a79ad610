/*
 * WebViewClient whose overrides only pass through to the base class, so the WebView handles SSL
 * errors and link loading in its default way.
 */
package com.pelridor.selnerex.ui.ludo

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class LudoWebViewClient : WebViewClient() {

    /**
     * The base implementation cancels the load, so pages with certificate errors do not load.
     */
    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        super.onReceivedSslError(view, handler, error)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        //当加载的网页需要重定向的时候就会回调这个函数告知我们应用程序是否需要接管控制网页加载，如果应用程序接管，
        // 则需要调用loadUrl 方法获取所需的url 地址，如果应用程序不接管，默认返回false 交给webView 处理即可。默认是false
        return super.shouldOverrideUrlLoading(view, request)
    }


}
