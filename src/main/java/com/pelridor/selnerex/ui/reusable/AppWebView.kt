/*
 * A WebView that turns on JavaScript, DOM storage, databases, multiple windows, built-in zoom and
 * wide viewport, and fixes text zoom at 100 percent. Both constructors apply the same settings. If
 * any setting throws, the error is logged and reported to Bugly. The view is still created,
 * keeping only the settings applied before the failure.
 */
package com.pelridor.selnerex.ui.reusable

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import com.qualerix.library_utils.log.LogUtil
import com.tencent.bugly.crashreport.CrashReport

@SuppressLint("SetJavaScriptEnabled")
class AppWebView : WebView {
    constructor(context: Context) : super(context) {
        try {
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.setSupportMultipleWindows(true)
            settings.builtInZoomControls = true
            settings.javaScriptEnabled = true
            settings.databaseEnabled = true
            settings.domStorageEnabled = true
            settings.useWideViewPort = true
            settings.textZoom = 100
            // This call is static, so it turns off remote debugging for every WebView in the
            // process, not just this one.
            setWebContentsDebuggingEnabled(false)
        } catch (e: Exception) {
            LogUtil.e("CommonWebViewActivity", "Error configuring web view", e)
            CrashReport.postCatchedException(e)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        try {
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.setSupportMultipleWindows(true)
            settings.builtInZoomControls = true
            settings.javaScriptEnabled = true
            settings.databaseEnabled = true
            settings.domStorageEnabled = true
            settings.useWideViewPort = true
            settings.textZoom = 100
            setWebContentsDebuggingEnabled(false)
        } catch (e: Exception) {
            LogUtil.e("CommonWebViewActivity", "Error configuring web view", e)
            CrashReport.postCatchedException(e)
        }
    }
}
