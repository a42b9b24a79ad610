package com.pelridor.selnerex.ui.webview.game

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebView
import app.databinding.LayoutWebviewBottomSheetBinding
import com.pelridor.selnerex.base.fragment.BaseStatusDialogFragment
import com.pelridor.selnerex.utils.AppWebViewClient
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.selnerex.ui.webview.game.WebViewStatusDialogPreloadModel as PreloadModel

/**
 * Shows a web page (activities, rules, web games) in a dialog placed and sized by its preload
 * model. The page reaches the app through ActiveJSInterface.
 */
open class WebViewStatusDialog(protected val preloadModel: PreloadModel) : BaseStatusDialogFragment() {

    companion object {
        const val TAG = "WebViewStatusDialog"

        /**
         * Without a model, one is built from url and showLoading; a given model carries its own url.
         */
        fun newInstance(
            url: String,
            showLoading: Boolean = false,
            preloadModel: PreloadModel = PreloadModel.createWebPage(url, showLoading)
        ): WebViewStatusDialog = WebViewStatusDialog(preloadModel)
    }

    lateinit var binding: LayoutWebviewBottomSheetBinding

    override fun getWindowGravity(): Int = preloadModel.gravity

    override fun isCancelableDefault(): Boolean = true

    override fun applyWindowLayout(window: Window?) {
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, preloadModel.height)
        window?.setDimAmount(preloadModel.dimAmount)
    }

    override fun findPresetView(parent: ViewGroup?): View {
        binding = LayoutWebviewBottomSheetBinding.inflate(layoutInflater, parent, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val userId = preloadModel.currentUserId
            ?: CoreManager.getCore(IAuthCore::class.java).currentUid.toString()
        binding.webView.apply {
            setBackgroundColor(Color.TRANSPARENT)
            addJavascriptInterface(ActiveJSInterface(this@WebViewStatusDialog, userId), preloadModel.gameType.javascriptInterface)
            // The loading screen set by the model stays until the page has finished.
            webViewClient = object : AppWebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    if (isAdded) removeStatusFragment()
                }
            }
            if (preloadModel.showLoading) showLoading()
            loadUrl(preloadModel.webUrl.orEmpty())
        }
    }

    override fun onDestroyView() {
        binding.webView.destroy()
        super.onDestroyView()
    }
}
