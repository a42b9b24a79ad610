/*
 * Extends WebViewClient to log page, HTTP and resource errors and to turn SSL certificate errors
 * into a choice the user makes in a dialog. The other overridden callbacks pass straight to the
 * WebViewClient defaults.
 */
package com.pelridor.selnerex.utils

import android.app.Activity
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.webview.game.WebViewStatusDialog

open class AppWebViewClient: WebViewClient() {

    companion object {
        val TAG = "AppWebViewClient"
    }
    /**
     * The SSL error is logged first. The handler is then answered from a dialog button or cancel
     * listener, or cancelled at once when no dialog can be shown.
     */
    private fun showSslErrorDialog(view: WebView, handler: SslErrorHandler, error: SslError) {
        val context = view.context ?: return
        LogUtil.d("WebViewStatusDialog", error.toString())
        // The dialog is only shown on a live Activity
        if (context !is Activity || context.isFinishing || context.isDestroyed) {
            // Cancelling settles the pending SSL decision, so the load does not wait on a dialog
            // that cannot appear.
            cancelWithSsl(handler)
            return
        }
        val builder =  AlertDialog.Builder(context)
        builder.setMessage(R.string.notification_error_ssl_cert_invalid)
        builder.setPositiveButton(context.resources.getString(R.string.continue_to)) { _, _ -> proceedWithSsl(handler) }
        builder.setNegativeButton(context.resources.getString(R.string.cancel)) { _, _ -> cancelWithSsl(handler) }
        // A back press or outside tap is treated the same as the Cancel button.
        builder.setOnCancelListener { cancelWithSsl(handler) }
        val dialog = builder.create()
        dialog.show()
    }

    private fun proceedWithSsl(handler: SslErrorHandler) {
        handler.proceed()
    }

    private fun cancelWithSsl(handler: SslErrorHandler) {
        handler.cancel()
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        // Logs under WebViewStatusDialog's tag, not this class's TAG, as do the other error
        // callbacks here.
        LogUtil.e(WebViewStatusDialog.TAG, "onReceivedError errorCode: $errorCode description: $description failingUrl: $failingUrl")

    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        super.onReceivedHttpError(view, request, errorResponse)
        LogUtil.e(WebViewStatusDialog.TAG, "onReceivedHttpError encoding: ${errorResponse?.toString()}")

    }

    /**
     * super is not called, so the platform default does not cancel before the user has chosen in
     * the dialog.
     */
    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        showSslErrorDialog(view, handler, error)
    }

    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        return super.shouldInterceptRequest(view, url)
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        // Both branches hand off to super. A missing request or URL only adds a warning to the
        // log.
        if (request == null || request.url == null) {
            LogUtil.w(TAG, "shouldInterceptRequest request is null")
            return super.shouldInterceptRequest(view, request)
        }
        return super.shouldInterceptRequest(view, request)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        LogUtil.e(WebViewStatusDialog.TAG, "onReceivedError errorDescription: ${error?.toString()}")
    }

}
